/*
 * Private extension properties look up three views by id on an Activity, a Fragment or a Dialog:
 * root_view as CustomFrameLayout1, title_bar as CustomTitleBar and web_view as WebView. Nothing is
 * cached, so each access searches the view tree again. The !! throws NullPointerException when the
 * layout has no view with that id.
 */
package ej.easyjoy.cal.newAd

import android.app.Activity
import android.app.Dialog
import android.webkit.WebView
import androidx.fragment.app.Fragment
import ej.easyjoy.cal.view.CustomFrameLayout1
import ej.easyjoy.titlebar.CustomTitleBar
import ej.easyjoy.wxpay.cn.R

private val Activity.root_view
    get() : CustomFrameLayout1 {
        return findViewById<CustomFrameLayout1>(R.id.root_view)!!
    }


private val Activity.title_bar
    get() : CustomTitleBar {
        return findViewById<CustomTitleBar>(R.id.title_bar)!!
    }


private val Activity.web_view
    get() : WebView {
        return findViewById<WebView>(R.id.web_view)!!
    }


/**
 * The Fragment lookups go through requireView, so they throw IllegalStateException whenever the
 * fragment has no view, such as before onCreateView has returned one.
 */
private val Fragment.root_view
    get() : CustomFrameLayout1 {
        return requireView().findViewById<CustomFrameLayout1>(R.id.root_view)!!
    }


private val Fragment.title_bar
    get() : CustomTitleBar {
        return requireView().findViewById<CustomTitleBar>(R.id.title_bar)!!
    }


private val Fragment.web_view
    get() : WebView {
        return requireView().findViewById<WebView>(R.id.web_view)!!
    }


private val Dialog.root_view
    get() : CustomFrameLayout1 {
        return findViewById<CustomFrameLayout1>(R.id.root_view)!!
    }


private val Dialog.title_bar
    get() : CustomTitleBar {
        return findViewById<CustomTitleBar>(R.id.title_bar)!!
    }


private val Dialog.web_view
    get() : WebView {
        return findViewById<WebView>(R.id.web_view)!!
    }
