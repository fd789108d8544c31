/*
 * Gives Activity, Fragment and Dialog receivers named accessors for the formula screen's views.
 * Each accessor runs findViewById on every read rather than caching the result. Only the Activity
 * accessors, except root, are visible outside this file, and FormulaActivity uses them to reach
 * its buttons, dividers and pager. Every getter asserts non-null, so reading one before the layout
 * is attached, or from a receiver whose layout lacks that id, throws a NullPointerException.
 */
package ej.easyjoy.query

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import ej.easyjoy.wxpay.cn.R

/**
 * FormulaActivity reads this for the chemistry tab and pairs it with chemistry_divider_view when
 * it sets the highlight.
 */
internal val Activity.chemistry_button: TextView
    get() = findViewById<TextView>(R.id.chemistry_button)!!

internal val Activity.chemistry_divider_view: View
    get() = findViewById<View>(R.id.chemistry_divider_view)!!

internal val Activity.math_button: TextView
    get() = findViewById<TextView>(R.id.math_button)!!

internal val Activity.math_divider_view: View
    get() = findViewById<View>(R.id.math_divider_view)!!

internal val Activity.physics_button: TextView
    get() = findViewById<TextView>(R.id.physics_button)!!

internal val Activity.physics_divider_view: View
    get() = findViewById<View>(R.id.physics_divider_view)!!

/**
 * Unlike the other Activity accessors, this one is private, so it can only be used within this
 * file.
 */
private val Activity.root: LinearLayout
    get() = findViewById<LinearLayout>(R.id.root)!!

internal val Activity.view_pager: ViewPager
    get() = findViewById<ViewPager>(R.id.view_pager)!!

/**
 * The Fragment accessors search the fragment's own view through requireView, which throws if the
 * fragment has no view yet, before the id lookup runs.
 */
private val Fragment.chemistry_button: TextView
    get() = requireView().findViewById<TextView>(R.id.chemistry_button)!!

private val Fragment.chemistry_divider_view: View
    get() = requireView().findViewById<View>(R.id.chemistry_divider_view)!!

private val Fragment.math_button: TextView
    get() = requireView().findViewById<TextView>(R.id.math_button)!!

private val Fragment.math_divider_view: View
    get() = requireView().findViewById<View>(R.id.math_divider_view)!!

private val Fragment.physics_button: TextView
    get() = requireView().findViewById<TextView>(R.id.physics_button)!!

private val Fragment.physics_divider_view: View
    get() = requireView().findViewById<View>(R.id.physics_divider_view)!!

private val Fragment.root: LinearLayout
    get() = requireView().findViewById<LinearLayout>(R.id.root)!!

private val Fragment.view_pager: ViewPager
    get() = requireView().findViewById<ViewPager>(R.id.view_pager)!!

/**
 * The Dialog accessors search the dialog's content view, and all of them are private to this file.
 */
private val Dialog.chemistry_button: TextView
    get() = findViewById<TextView>(R.id.chemistry_button)!!

private val Dialog.chemistry_divider_view: View
    get() = findViewById<View>(R.id.chemistry_divider_view)!!

private val Dialog.math_button: TextView
    get() = findViewById<TextView>(R.id.math_button)!!

private val Dialog.math_divider_view: View
    get() = findViewById<View>(R.id.math_divider_view)!!

private val Dialog.physics_button: TextView
    get() = findViewById<TextView>(R.id.physics_button)!!

private val Dialog.physics_divider_view: View
    get() = findViewById<View>(R.id.physics_divider_view)!!

private val Dialog.root: LinearLayout
    get() = findViewById<LinearLayout>(R.id.root)!!

private val Dialog.view_pager: ViewPager
    get() = findViewById<ViewPager>(R.id.view_pager)!!
