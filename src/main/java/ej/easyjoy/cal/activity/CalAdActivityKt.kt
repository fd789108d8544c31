/*
 * Finds the banner container and two ad containers by id on each call, plus the title bar for
 * Fragment and Dialog hosts, asserting each result is non-null so that a missing view throws. The
 * Activity getters are internal and used by CalAdActivity; the Fragment and Dialog ones are
 * private to this file.
 */
@file:JvmName("CalAdActivityKt")

package ej.easyjoy.cal.activity

import android.app.Activity
import android.app.Dialog
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import ej.easyjoy.titlebar.CustomTitleBar
import ej.easyjoy.wxpay.cn.R

// The activity title bar is the package-wide Activity.title_bar (UserAgreementActivityKt.kt).

internal fun Activity.getBanner_group(): LinearLayout {
    // CalAdActivity calls this again from its banner listener on every close or error, since no
    // reference is cached.
    return findViewById<LinearLayout>(R.id.banner_group)!!
}

internal fun Activity.getAd_view_1(): LinearLayout {
    return findViewById<LinearLayout>(R.id.ad_view_1)!!
}

internal fun Activity.getAd_view_2(): LinearLayout {
    return findViewById<LinearLayout>(R.id.ad_view_2)!!
}

private fun Fragment.getTitle_bar(): CustomTitleBar {
    // This searches the fragment's own view, so it works only between onCreateView and
    // onDestroyView; outside that span requireView throws.
    return requireView().findViewById<CustomTitleBar>(R.id.title_bar)!!
}

private fun Fragment.getBanner_group(): LinearLayout {
    return requireView().findViewById<LinearLayout>(R.id.banner_group)!!
}

private fun Fragment.getAd_view_1(): LinearLayout {
    return requireView().findViewById<LinearLayout>(R.id.ad_view_1)!!
}

private fun Fragment.getAd_view_2(): LinearLayout {
    return requireView().findViewById<LinearLayout>(R.id.ad_view_2)!!
}

private fun Dialog.getTitle_bar(): CustomTitleBar {
    return findViewById<CustomTitleBar>(R.id.title_bar)!!
}

private fun Dialog.getBanner_group(): LinearLayout {
    return findViewById<LinearLayout>(R.id.banner_group)!!
}

private fun Dialog.getAd_view_1(): LinearLayout {
    return findViewById<LinearLayout>(R.id.ad_view_1)!!
}

private fun Dialog.getAd_view_2(): LinearLayout {
    return findViewById<LinearLayout>(R.id.ad_view_2)!!
}
