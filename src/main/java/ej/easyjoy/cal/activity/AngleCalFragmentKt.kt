/*
 * Finds views of a layout that holds root, number_back_view, number_right_top_group,
 * number_cal_view and number_recycler_view, with one function per id for each of three hosts: a
 * Fragment, a Dialog and an Activity. Each call runs a fresh findViewById and asserts the result
 * is non-null, so a missing id throws NullPointerException instead of returning null. Only the
 * Fragment getters other than getRoot are internal; the rest are private and can be called only
 * from this file.
 */
@file:JvmName("AngleCalFragmentKt")

package ej.easyjoy.cal.activity

import android.app.Activity
import android.app.Dialog
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import ej.easyjoy.wxpay.cn.R

private fun Fragment.getRoot(): LinearLayout {
    // The view type comes from the return type, and requireView throws IllegalStateException while
    // the fragment has no view.
    return requireView().findViewById(R.id.root)!!
}

internal fun Fragment.getNumber_back_view(): ImageView {
    return requireView().findViewById(R.id.number_back_view)!!
}

internal fun Fragment.getNumber_right_top_group(): LinearLayout {
    return requireView().findViewById(R.id.number_right_top_group)!!
}

internal fun Fragment.getNumber_cal_view(): ImageView {
    return requireView().findViewById(R.id.number_cal_view)!!
}

internal fun Fragment.getNumber_recycler_view(): RecyclerView {
    return requireView().findViewById(R.id.number_recycler_view)!!
}

private fun Dialog.getRoot(): LinearLayout {
    return findViewById(R.id.root)!!
}

private fun Dialog.getNumber_back_view(): ImageView {
    return findViewById(R.id.number_back_view)!!
}

private fun Dialog.getNumber_right_top_group(): LinearLayout {
    return findViewById(R.id.number_right_top_group)!!
}

private fun Dialog.getNumber_cal_view(): ImageView {
    return findViewById(R.id.number_cal_view)!!
}

private fun Dialog.getNumber_recycler_view(): RecyclerView {
    return findViewById(R.id.number_recycler_view)!!
}

private fun Activity.getRoot(): LinearLayout {
    return findViewById(R.id.root)!!
}

private fun Activity.getNumber_back_view(): ImageView {
    return findViewById(R.id.number_back_view)!!
}

private fun Activity.getNumber_right_top_group(): LinearLayout {
    return findViewById(R.id.number_right_top_group)!!
}

private fun Activity.getNumber_cal_view(): ImageView {
    return findViewById(R.id.number_cal_view)!!
}

private fun Activity.getNumber_recycler_view(): RecyclerView {
    return findViewById(R.id.number_recycler_view)!!
}
