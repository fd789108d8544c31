/*
 * Typed lookups for the edit screen's views by id on Activity, Fragment and Dialog. Each read
 * calls requireViewById again, and a missing id throws.
 */
package ej.easyjoy.booking.ui.home

import android.app.Activity
import android.app.Dialog
import android.widget.LinearLayout
import android.widget.RadioButton

import androidx.fragment.app.Fragment

import ej.easyjoy.wxpay.cn.R

/**
 * EditActivity uses these three internal Activity getters. edit_root is passed to hideInputMethod,
 * and the two RadioButtons switch between the pages.
 */
internal val Activity.edit_root: LinearLayout get() = requireViewById(R.id.edit_root)

internal val Activity.income_button: RadioButton get() = requireViewById(R.id.income_button)

internal val Activity.pay_button: RadioButton get() = requireViewById(R.id.pay_button)

/**
 * content_group is private here, and EditActivity refers to its container through
 * R.id.content_group instead.
 */
private val Activity.content_group: LinearLayout get() = requireViewById(R.id.content_group)

/**
 * These work only while the fragment has a view. requireView() throws before it is created or
 * after it is destroyed.
 */
private val Fragment.edit_root: LinearLayout get() =requireView().requireViewById(R.id.edit_root)

private val Fragment.income_button: RadioButton get() =requireView().requireViewById(R.id.income_button)

private val Fragment.pay_button: RadioButton get() =requireView().requireViewById(R.id.pay_button)

private val Fragment.content_group: LinearLayout get() =requireView().requireViewById(R.id.content_group)

private val Dialog.edit_root: LinearLayout get() = requireViewById(R.id.edit_root)

private val Dialog.income_button: RadioButton get() = requireViewById(R.id.income_button)

private val Dialog.pay_button: RadioButton get() = requireViewById(R.id.pay_button)

private val Dialog.content_group: LinearLayout get() = requireViewById(R.id.content_group)
