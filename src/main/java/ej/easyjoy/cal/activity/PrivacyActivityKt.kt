/*
 * Extension properties that find the title bar and the web view by id on an Activity, a Fragment
 * or a Dialog. Only the Activity pair is internal, and PrivacyActivity uses it; the rest are
 * private to this file. Each access repeats the lookup and throws if the view is absent.
 */
package ej.easyjoy.cal.activity

import android.app.Activity
import android.app.Dialog
import android.webkit.WebView
import androidx.fragment.app.Fragment
import ej.easyjoy.titlebar.CustomTitleBar
import ej.easyjoy.wxpay.cn.R

internal val Activity.titleBar: CustomTitleBar
    get() = findViewById<CustomTitleBar>(R.id.title_bar)!!

internal val Activity.webView: WebView
    get() = findViewById<WebView>(R.id.web_view)!!

/**
 * Fragment
 */
private val Fragment.titleBar: CustomTitleBar
    get() = requireView().findViewById<CustomTitleBar>(R.id.title_bar)!!

private val Fragment.webView: WebView
    get() = requireView().findViewById<WebView>(R.id.web_view)!!

/**
 * Dialog
 */
private val Dialog.titleBar: CustomTitleBar
    get() = findViewById<CustomTitleBar>(R.id.title_bar)!!

private val Dialog.webView: WebView
    get() = findViewById<WebView>(R.id.web_view)!!
