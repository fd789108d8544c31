/*
 * Typed lookups for the booking-details views by id, each defined on Activity, Fragment and
 * Dialog. Every getter calls requireViewById on each read, so nothing is cached and the current
 * layout is searched every time. An id absent from that layout throws instead of returning null.
 */
package ej.easyjoy.booking.ui.home

import android.app.Activity
import android.app.Dialog
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import ej.easyjoy.titlebar.CustomTitleBar
import ej.easyjoy.wxpay.cn.R

/**
 * Only the Activity getters are internal, so only these can be used from elsewhere in the module.
 * Activity.requireViewById needs API level 28 or higher.
 */
internal val Activity.title_bar: CustomTitleBar get() = requireViewById(R.id.title_bar)

internal val Activity.type_icon: ImageView get() = requireViewById(R.id.type_icon)

internal val Activity.type_text: TextView get() = requireViewById(R.id.type_text)

internal val Activity.money_view: TextView get() = requireViewById(R.id.money_view)

internal val Activity.tag_view: TextView get() = requireViewById(R.id.tag_view)

internal val Activity.account_view: TextView get() = requireViewById(R.id.account_view)

/**
 * This is the only getter here that is typed as LinearLayout; the others are TextView, ImageView
 * or CustomTitleBar. A different view class under the same id fails with a cast exception when the
 * getter is read.
 */
internal val Activity.account_group: LinearLayout get() = requireViewById(R.id.account_group)

internal val Activity.date_view: TextView get() = requireViewById(R.id.date_view)

internal val Activity.tips_view: TextView get() = requireViewById(R.id.tips_view)

internal val Activity.delete_view: TextView get() = requireViewById(R.id.delete_view)

internal val Activity.edit_view: TextView get() = requireViewById(R.id.edit_view)

/**
 * The Fragment getters search the fragment's root view. requireView() throws IllegalStateException
 * when the fragment has no view, that is before onCreateView returns or after onDestroyView.
 */
private val Fragment.title_bar: CustomTitleBar get() = requireView().requireViewById(R.id.title_bar)

private val Fragment.type_icon: ImageView get() = requireView().requireViewById(R.id.type_icon)

private val Fragment.type_text: TextView get() = requireView().requireViewById(R.id.type_text)

private val Fragment.money_view: TextView get() = requireView().requireViewById(R.id.money_view)

private val Fragment.tag_view: TextView get() = requireView().requireViewById(R.id.tag_view)

private val Fragment.account_view: TextView get() = requireView().requireViewById(R.id.account_view)

private val Fragment.account_group: LinearLayout get() = requireView().requireViewById(R.id.account_group)

private val Fragment.date_view: TextView get() = requireView().requireViewById(R.id.date_view)

private val Fragment.tips_view: TextView get() = requireView().requireViewById(R.id.tips_view)

private val Fragment.delete_view: TextView get() = requireView().requireViewById(R.id.delete_view)

private val Fragment.edit_view: TextView get() = requireView().requireViewById(R.id.edit_view)

/**
 * The Dialog getters search the dialog's window content, so they work only after the dialog's
 * content view has been set.
 */
private val Dialog.title_bar: CustomTitleBar get() = requireViewById(R.id.title_bar)

private val Dialog.type_icon: ImageView get() = requireViewById(R.id.type_icon)

private val Dialog.type_text: TextView get() = requireViewById(R.id.type_text)

private val Dialog.money_view: TextView get() = requireViewById(R.id.money_view)

private val Dialog.tag_view: TextView get() = requireViewById(R.id.tag_view)

private val Dialog.account_view: TextView get() = requireViewById(R.id.account_view)

private val Dialog.account_group: LinearLayout get() = requireViewById(R.id.account_group)

private val Dialog.date_view: TextView get() = requireViewById(R.id.date_view)

private val Dialog.tips_view: TextView get() = requireViewById(R.id.tips_view)

private val Dialog.delete_view: TextView get() = requireViewById(R.id.delete_view)

private val Dialog.edit_view: TextView get() = requireViewById(R.id.edit_view)
