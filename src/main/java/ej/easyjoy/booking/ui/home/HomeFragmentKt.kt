/*
 * Typed accessors that look up the home screen's views by resource id on an Activity, a Fragment
 * or a Dialog. Each getter runs a fresh requireViewById lookup on every read, so nothing is
 * cached, and a missing id throws instead of returning null. The Fragment accessors go through
 * requireView(), so they can be read only while the fragment's view exists, between onCreateView
 * and onDestroyView.
 */
package ej.easyjoy.booking.ui.home

import android.app.Activity
import android.app.Dialog
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import ej.easyjoy.wxpay.cn.R

/**
 * Activity lookups search the activity's window, and this set has no date_view accessor, unlike
 * the Fragment and Dialog sets.
 */
private val Activity.add_booking: ImageView
    get() = requireViewById(R.id.add_booking)
private val Activity.date_picker_group: LinearLayout
    get() = requireViewById(R.id.date_picker_group)
private val Activity.home_recycle_view: RecyclerView
    get() = requireViewById(R.id.home_recycle_view)
private val Activity.month_income_view: TextView
    get() = requireViewById(R.id.month_income_view)
private val Activity.month_pay_view: TextView
    get() = requireViewById(R.id.month_pay_view)
private val Activity.month_surplus_view: TextView
    get() = requireViewById(R.id.month_surplus_view)

/**
 * requireView() throws IllegalStateException before the id lookup runs if the fragment has no view
 * yet or its view was destroyed.
 */
private val Fragment.add_booking: ImageView
    get() = requireView().requireViewById(R.id.add_booking)
private val Fragment.date_picker_group: LinearLayout
    get() = requireView().requireViewById(R.id.date_picker_group)
private val Fragment.date_view: TextView
    get() = requireView().requireViewById(R.id.date_view)
private val Fragment.home_recycle_view: RecyclerView
    get() = requireView().requireViewById(R.id.home_recycle_view)
private val Fragment.month_income_view: TextView
    get() = requireView().requireViewById(R.id.month_income_view)
private val Fragment.month_pay_view: TextView
    get() = requireView().requireViewById(R.id.month_pay_view)
private val Fragment.month_surplus_view: TextView
    get() = requireView().requireViewById(R.id.month_surplus_view)

/**
 * Dialog lookups search the dialog's own window, so they find these ids only when the dialog's
 * layout contains them.
 */
private val Dialog.add_booking: ImageView
    get() = requireViewById(R.id.add_booking)
private val Dialog.date_picker_group: LinearLayout
    get() = requireViewById(R.id.date_picker_group)
private val Dialog.date_view: TextView
    get() = requireViewById(R.id.date_view)
private val Dialog.home_recycle_view: RecyclerView
    get() = requireViewById(R.id.home_recycle_view)
private val Dialog.month_income_view: TextView
    get() = requireViewById(R.id.month_income_view)
private val Dialog.month_pay_view: TextView
    get() = requireViewById(R.id.month_pay_view)
private val Dialog.month_surplus_view: TextView
    get() = requireViewById(R.id.month_surplus_view)
