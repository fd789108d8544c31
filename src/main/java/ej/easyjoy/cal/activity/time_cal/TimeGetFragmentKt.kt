/*
 * Private extension helpers that look up a LinearLayout with id root and a TextView with id time,
 * from an Activity, from a Fragment's view, or from a Dialog.
 */
@file:JvmName("TimeGetFragmentKt")

package ej.easyjoy.cal.activity.time_cal

import android.app.Activity
import android.app.Dialog
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import ej.easyjoy.wxpay.cn.R

private fun Activity.getRoot(): LinearLayout {
    return this.findViewById(R.id.root)
}

private fun Activity.getTime(): TextView {
    return this.findViewById(ej.easyjoy.wxpay.cn.R.id.time)
}

/**
 * The Fragment versions go through requireView, so they throw if called before the view exists or
 * after it is destroyed.
 */
private fun Fragment.getRoot(): LinearLayout {
    return this.requireView().findViewById(R.id.root)
}

private fun Fragment.getTime(): TextView {
    return this.requireView().findViewById(ej.easyjoy.wxpay.cn.R.id.time)
}

private fun Dialog.getRoot(): LinearLayout {
    return this.findViewById(R.id.root)
}

private fun Dialog.getTime(): TextView {
    return this.findViewById(ej.easyjoy.wxpay.cn.R.id.time)
}
