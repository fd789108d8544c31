package ej.easyjoy.noise

import android.app.Activity
import android.app.Dialog
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import ej.easyjoy.titlebar.CustomTitleBar
import ej.easyjoy.wxpay.cn.R

/**
 * Each accessor looks the view up again on every call; nothing is cached. A missing id throws
 * NullPointerException, because null cannot pass the non-null return type. A view of another class
 * throws ClassCastException.
 */
private fun Activity.getMax_view(): TextView {
    return findViewById(R.id.max_view)
}

private fun Activity.getTime_view(): TextView {
    return findViewById(R.id.time_view)
}

private fun Activity.getEnd_time_view(): TextView {
    return findViewById(R.id.end_time_view)
}

private fun Activity.getMax_result_view(): TextView {
    return findViewById(R.id.max_result_view)
}

private fun Activity.getMin_result_view(): TextView {
    return findViewById(R.id.min_result_view)
}

private fun Activity.getAve_result_view(): TextView {
    return findViewById(R.id.ave_result_view)
}

private fun Activity.getResult_group(): LinearLayout {
    return findViewById(R.id.result_group)
}

private fun Activity.getCustom_titleBar(): CustomTitleBar {
    return findViewById(R.id.custom_titleBar)
}

private fun Activity.getSound_recycler_view(): RecyclerView {
    return findViewById(R.id.sound_recycler_view)
}

private fun Activity.getMin_view(): TextView {
    return findViewById(R.id.min_view)
}

private fun Activity.getAve_view(): TextView {
    return findViewById(R.id.ave_view)
}

private fun Activity.getStart_time_view(): TextView {
    return findViewById(R.id.start_time_view)
}

private fun Activity.getPlace_view(): TextView {
    return findViewById(R.id.place_view)
}

private fun Activity.getSave_button(): TextView {
    return findViewById(R.id.save_button)
}

/**
 * Fragment versions go through requireView(). It throws IllegalStateException before onCreateView
 * has returned a view and after onDestroyView.
 */
private fun Fragment.getMax_view(): TextView {
    return requireView().findViewById(R.id.max_view)
}

private fun Fragment.getTime_view(): TextView {
    return requireView().findViewById(R.id.time_view)
}

private fun Fragment.getEnd_time_view(): TextView {
    return requireView().findViewById(R.id.end_time_view)
}

private fun Fragment.getMax_result_view(): TextView {
    return requireView().findViewById(R.id.max_result_view)
}

private fun Fragment.getMin_result_view(): TextView {
    return requireView().findViewById(R.id.min_result_view)
}

private fun Fragment.getAve_result_view(): TextView {
    return requireView().findViewById(R.id.ave_result_view)
}

private fun Fragment.getResult_group(): LinearLayout {
    return requireView().findViewById(R.id.result_group)
}

private fun Fragment.getCustom_titleBar(): CustomTitleBar {
    return requireView().findViewById(R.id.custom_titleBar)
}

private fun Fragment.getSound_recycler_view(): RecyclerView {
    return requireView().findViewById(R.id.sound_recycler_view)
}

private fun Fragment.getMin_view(): TextView {
    return requireView().findViewById(R.id.min_view)
}

private fun Fragment.getAve_view(): TextView {
    return requireView().findViewById(R.id.ave_view)
}

private fun Fragment.getStart_time_view(): TextView {
    return requireView().findViewById(R.id.start_time_view)
}

private fun Fragment.getPlace_view(): TextView {
    return requireView().findViewById(R.id.place_view)
}

private fun Fragment.getSave_button(): TextView {
    return requireView().findViewById(R.id.save_button)
}

/**
 * Dialog versions search only the dialog's own window. Views in the hosting activity are never
 * found here.
 */
private fun Dialog.getMax_view(): TextView {
    return findViewById(R.id.max_view)
}

private fun Dialog.getTime_view(): TextView {
    return findViewById(R.id.time_view)
}

private fun Dialog.getEnd_time_view(): TextView {
    return findViewById(R.id.end_time_view)
}

private fun Dialog.getMax_result_view(): TextView {
    return findViewById(R.id.max_result_view)
}

private fun Dialog.getMin_result_view(): TextView {
    return findViewById(R.id.min_result_view)
}

private fun Dialog.getAve_result_view(): TextView {
    return findViewById(R.id.ave_result_view)
}

private fun Dialog.getResult_group(): LinearLayout {
    return findViewById(R.id.result_group)
}

private fun Dialog.getCustom_titleBar(): CustomTitleBar {
    return findViewById(R.id.custom_titleBar)
}

private fun Dialog.getSound_recycler_view(): RecyclerView {
    return findViewById(R.id.sound_recycler_view)
}

private fun Dialog.getMin_view(): TextView {
    return findViewById(R.id.min_view)
}

private fun Dialog.getAve_view(): TextView {
    return findViewById(R.id.ave_view)
}

private fun Dialog.getStart_time_view(): TextView {
    return findViewById(R.id.start_time_view)
}

private fun Dialog.getPlace_view(): TextView {
    return findViewById(R.id.place_view)
}

private fun Dialog.getSave_button(): TextView {
    return findViewById(R.id.save_button)
}
