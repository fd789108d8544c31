/*
 * Typed view lookups by resource id for Activity, Fragment, Dialog and View receivers;
 * BaseModuleActivity uses them for its layout and its menu popup. Most end in !!, so a missing id
 * throws NullPointerException at the call instead of returning null. Every call searches the
 * hierarchy again, and nothing is cached. JvmName fixes the Java-facing class name as
 * BaseModuleActivityKt.
 */
@file:JvmName("BaseModuleActivityKt")

package ej.easyjoy.base

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import ej.easyjoy.titlebar.CustomTitleBar
import ej.easyjoy.wxpay.cn.R

private fun Dialog.getCal(): TextView = findViewById<TextView>(R.id.cal)!!

private fun Dialog.getContent_view(): LinearLayout = findViewById<LinearLayout>(R.id.content_view)!!

private fun Dialog.getCustom_titleBar(): CustomTitleBar = findViewById(R.id.custom_titleBar)

private fun Dialog.getMain_banner_group(): LinearLayout = findViewById<LinearLayout>(R.id.main_banner_group)!!

private fun Dialog.getRoot(): LinearLayout = findViewById<LinearLayout>(R.id.root)!!

/**
 * requireView throws IllegalStateException when the fragment has no view yet, or no longer has
 * one.
 */
private fun Fragment.getCal(): TextView = requireView().findViewById<TextView>(R.id.cal)!!

private fun Fragment.getContent_view(): LinearLayout = requireView().findViewById<LinearLayout>(R.id.content_view)!!

private fun Fragment.getCustom_titleBar(): CustomTitleBar =
    requireView().findViewById(R.id.custom_titleBar)

private fun Fragment.getMain_banner_group(): LinearLayout =
    requireView().findViewById<LinearLayout>(R.id.main_banner_group)!!

private fun Fragment.getRoot(): LinearLayout = requireView().findViewById<LinearLayout>(R.id.root)!!

private fun Activity.getCal(): TextView = findViewById<TextView>(R.id.cal)!!

/**
 * Activity lookups search the content set by setContentView, so they work only after that call.
 */
internal fun Activity.getContent_view(): LinearLayout = findViewById<LinearLayout>(R.id.content_view)!!

internal fun Activity.getCustom_titleBar(): CustomTitleBar = findViewById(R.id.custom_titleBar)

internal fun Activity.getMain_banner_group(): LinearLayout = findViewById<LinearLayout>(R.id.main_banner_group)!!

private fun Activity.getRoot(): LinearLayout = findViewById<LinearLayout>(R.id.root)!!

/**
 * View receivers search the view itself and its descendants, which here is the inflated menu
 * layout.
 */
internal fun View.getAd_9696_divider_view(): View = findViewById<View>(R.id.ad_9696_divider_view)!!

internal fun View.getAd_9696_menu(): TextView = findViewById<TextView>(R.id.ad_9696_menu)!!

internal fun View.getComment_us_menu(): TextView = findViewById<TextView>(R.id.comment_us_menu)!!

internal fun View.getFeeb_back_us_menu(): TextView = findViewById<TextView>(R.id.feeb_back_us_menu)!!

internal fun View.getProduct_menu(): TextView = findViewById<TextView>(R.id.product_menu)!!

internal fun View.getProduct_menu_divider(): View = findViewById<View>(R.id.product_menu_divider)!!

/**
 * Shares the name getRoot with the private Activity, Dialog and Fragment versions; the receiver
 * type decides which one applies.
 */
internal fun View.getRoot(): LinearLayout = findViewById<LinearLayout>(R.id.root)!!

internal fun View.getUser_menu(): TextView = findViewById<TextView>(R.id.user_menu)!!
