package ej.easyjoy.booking.ui.home

import android.app.Activity
import android.app.Dialog
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import ej.easyjoy.wxpay.cn.R

/**
 * Each getter repeats the findViewById lookup on every access; nothing is cached, so hold the
 * result in a local when using it several times.
 */
private val Activity.account_1_view: RadioButton get() = findViewById(R.id.account_1_view)
private val Activity.account_2_view: RadioButton get() = findViewById(R.id.account_2_view)
private val Activity.account_3_view: RadioButton get() = findViewById(R.id.account_3_view)
private val Activity.account_4_view: RadioButton get() = findViewById(R.id.account_4_view)
private val Activity.account_5_view: RadioButton get() = findViewById(R.id.account_5_view)
private val Activity.account_6_view: RadioButton get() = findViewById(R.id.account_6_view)
/**
 * The declared type sets the cast, so a layout whose view with this id is of another class fails
 * on access.
 */
private val Activity.confirm_button: TextView get() = findViewById(R.id.confirm_button)
private val Activity.date_group: LinearLayout get() = findViewById(R.id.date_group)
private val Activity.date_view: TextView get() = findViewById(R.id.date_view)
private val Activity.money_view: EditText get() = findViewById(R.id.money_view)
private val Activity.tips_view: EditText get() = findViewById(R.id.tips_view)
private val Activity.view_pager: ViewPager get() = findViewById(R.id.view_pager)

/**
 * requireView() throws IllegalStateException if used before onCreateView has returned a view or
 * after onDestroyView.
 */
private val Fragment.account_1_view: RadioButton get() = requireView().findViewById(R.id.account_1_view)
private val Fragment.account_2_view: RadioButton get() = requireView().findViewById(R.id.account_2_view)
private val Fragment.account_3_view: RadioButton get() = requireView().findViewById(R.id.account_3_view)
private val Fragment.account_4_view: RadioButton get() = requireView().findViewById(R.id.account_4_view)
private val Fragment.account_5_view: RadioButton get() = requireView().findViewById(R.id.account_5_view)
private val Fragment.account_6_view: RadioButton get() = requireView().findViewById(R.id.account_6_view)
private val Fragment.confirm_button: TextView get() = requireView().findViewById(R.id.confirm_button)
private val Fragment.date_group: LinearLayout get() = requireView().findViewById(R.id.date_group)
private val Fragment.date_view: TextView get() = requireView().findViewById(R.id.date_view)
private val Fragment.money_view: EditText get() = requireView().findViewById(R.id.money_view)
private val Fragment.tips_view: EditText get() = requireView().findViewById(R.id.tips_view)
private val Fragment.view_pager: ViewPager get() = requireView().findViewById(R.id.view_pager)

/**
 * A Dialog only finds these views once its content view has been set.
 */
private val Dialog.account_1_view: RadioButton get() = findViewById(R.id.account_1_view)
private val Dialog.account_2_view: RadioButton get() = findViewById(R.id.account_2_view)
private val Dialog.account_3_view: RadioButton get() = findViewById(R.id.account_3_view)
private val Dialog.account_4_view: RadioButton get() = findViewById(R.id.account_4_view)
private val Dialog.account_5_view: RadioButton get() = findViewById(R.id.account_5_view)
private val Dialog.account_6_view: RadioButton get() = findViewById(R.id.account_6_view)
private val Dialog.confirm_button: TextView get() = findViewById(R.id.confirm_button)
private val Dialog.date_group: LinearLayout get() = findViewById(R.id.date_group)
private val Dialog.date_view: TextView get() = findViewById(R.id.date_view)
private val Dialog.money_view: EditText get() = findViewById(R.id.money_view)
private val Dialog.tips_view: EditText get() = findViewById(R.id.tips_view)
private val Dialog.view_pager: ViewPager get() = findViewById(R.id.view_pager)
