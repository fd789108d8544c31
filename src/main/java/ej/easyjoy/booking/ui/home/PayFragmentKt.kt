/*
 * Private extension properties fetch views by resource id. There is one set for a Fragment, one
 * for an Activity and one for a Dialog, and being private they can be reached only from code in
 * this file. Every read does a new lookup and keeps nothing cached. requireViewById throws when
 * the id is not in the hierarchy instead of returning null, so a missing id fails at the point of
 * access. The Activity set has no money_view, date_view or tips_view getter.
 */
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
 * Fragment getters search the fragment's root view. requireView throws if the fragment has no view
 * right now, so these can be read only between view creation and view destruction.
 */
private val Fragment.money_view: EditText get() = requireView().requireViewById(R.id.money_view)

private val Fragment.view_pager: ViewPager get() = requireView().requireViewById(R.id.view_pager)

private val Fragment.account_1_view: RadioButton get() = requireView().requireViewById(R.id.account_1_view)

private val Fragment.account_2_view: RadioButton get() = requireView().requireViewById(R.id.account_2_view)

private val Fragment.account_3_view: RadioButton get() = requireView().requireViewById(R.id.account_3_view)

private val Fragment.account_4_view: RadioButton get() = requireView().requireViewById(R.id.account_4_view)

private val Fragment.account_5_view: RadioButton get() = requireView().requireViewById(R.id.account_5_view)

private val Fragment.account_6_view: RadioButton get() = requireView().requireViewById(R.id.account_6_view)

private val Fragment.date_group: LinearLayout get() = requireView().requireViewById(R.id.date_group)

private val Fragment.date_view: TextView get() = requireView().requireViewById(R.id.date_view)

private val Fragment.tips_view: EditText get() = requireView().requireViewById(R.id.tips_view)

private val Fragment.confirm_button: TextView get() = requireView().requireViewById(R.id.confirm_button)

//activity
private val Activity.view_pager: ViewPager get() = requireViewById(R.id.view_pager)

/**
 * Activity getters search the whole window content of the activity, so they find any view with
 * that id there, not only one inside a particular fragment.
 */
private val Activity.account_1_view: RadioButton get() = requireViewById(R.id.account_1_view)

private val Activity.account_2_view: RadioButton get() = requireViewById(R.id.account_2_view)

private val Activity.account_3_view: RadioButton get() = requireViewById(R.id.account_3_view)

private val Activity.account_4_view: RadioButton get() = requireViewById(R.id.account_4_view)

private val Activity.account_5_view: RadioButton get() = requireViewById(R.id.account_5_view)

private val Activity.account_6_view: RadioButton get() = requireViewById(R.id.account_6_view)

private val Activity.date_group: LinearLayout get() = requireViewById(R.id.date_group)

private val Activity.confirm_button: TextView get() = requireViewById(R.id.confirm_button)

//dialog
private val Dialog.money_view: EditText get() = requireViewById(R.id.money_view)

/**
 * Dialog getters search the dialog's window, so the dialog's content must be set before the first
 * read or the lookup throws.
 */
private val Dialog.view_pager: ViewPager get() = requireViewById(R.id.view_pager)

private val Dialog.account_1_view: RadioButton get() = requireViewById(R.id.account_1_view)

private val Dialog.account_2_view: RadioButton get() = requireViewById(R.id.account_2_view)

private val Dialog.account_3_view: RadioButton get() = requireViewById(R.id.account_3_view)

private val Dialog.account_4_view: RadioButton get() = requireViewById(R.id.account_4_view)

private val Dialog.account_5_view: RadioButton get() = requireViewById(R.id.account_5_view)

private val Dialog.account_6_view: RadioButton get() = requireViewById(R.id.account_6_view)

private val Dialog.date_group: LinearLayout get() = requireViewById(R.id.date_group)

private val Dialog.date_view: TextView get() = requireViewById(R.id.date_view)

private val Dialog.tips_view: EditText get() = requireViewById(R.id.tips_view)

private val Dialog.confirm_button: TextView get() = requireViewById(R.id.confirm_button)
