/*
 * Private extension properties that look up the view with id nav_host_fragment on an Activity, on
 * a Fragment's view or on a Dialog. Each one throws a NullPointerException through !! when that
 * view is absent.
 */
@file:JvmName("CalFragmentKt")

package ej.easyjoy.cal.fragment

import android.app.Activity
import android.app.Dialog
import android.view.View

import androidx.fragment.app.Fragment

import ej.easyjoy.wxpay.cn.R

private val Activity.nav_host_fragment: View
    get() {
        return findViewById<View>(R.id.nav_host_fragment)!!
    }

private val Fragment.nav_host_fragment: View
    get() {
        return requireView().findViewById<View>(R.id.nav_host_fragment)!!
    }

private val Dialog.nav_host_fragment: View
    get() {
        return findViewById<View>(R.id.nav_host_fragment)!!
    }
