package ej.easyjoy.cal.fragment

import android.app.Activity
import android.app.Dialog
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import ej.easyjoy.wxpay.cn.R

/**
 * These getters look the view up on every access and never cache it. The Fragment ones call
 * requireView(), which throws IllegalStateException when the fragment has no view.
 */
private val Fragment.confirm_button: TextView
    get() = requireView().findViewById<TextView>(R.id.confirm_button)!!

private val Fragment.theme_1_check_view: ImageView
    get() = requireView().findViewById<ImageView>(R.id.theme_1_check_view)!!

private val Fragment.theme_2_check_view: ImageView
    get() = requireView().findViewById<ImageView>(R.id.theme_2_check_view)!!

private val Fragment.theme_3_check_view: ImageView
    get() = requireView().findViewById<ImageView>(R.id.theme_3_check_view)!!

private val Fragment.theme_4_check_view: ImageView
    get() = requireView().findViewById<ImageView>(R.id.theme_4_check_view)!!

/**
 * The declared non-null type adds a null check, so a missing id in the current layout throws
 * NullPointerException at the access.
 */
private val Activity.confirm_button: TextView
    get() = findViewById<TextView>(R.id.confirm_button)!!

private val Activity.theme_1_check_view: ImageView
    get() = findViewById<ImageView>(R.id.theme_1_check_view)!!

private val Activity.theme_2_check_view: ImageView
    get() = findViewById<ImageView>(R.id.theme_2_check_view)!!

private val Activity.theme_3_check_view: ImageView
    get() = findViewById<ImageView>(R.id.theme_3_check_view)!!

private val Activity.theme_4_check_view: ImageView
    get() = findViewById<ImageView>(R.id.theme_4_check_view)!!

/**
 * Dialog lookups resolve only after the dialog has its content view set. Before that they fail the
 * same non-null check.
 */
private val Dialog.confirm_button: TextView
    get() = findViewById<TextView>(R.id.confirm_button)!!

private val Dialog.theme_1_check_view: ImageView
    get() = findViewById<ImageView>(R.id.theme_1_check_view)!!

private val Dialog.theme_2_check_view: ImageView
    get() = findViewById<ImageView>(R.id.theme_2_check_view)!!

private val Dialog.theme_3_check_view: ImageView
    get() = findViewById<ImageView>(R.id.theme_3_check_view)!!

private val Dialog.theme_4_check_view: ImageView
    get() = findViewById<ImageView>(R.id.theme_4_check_view)!!
