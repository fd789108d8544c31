/*
 * Defines extension properties that find views by id on an Activity, a Fragment or a Dialog. Each
 * access does a fresh findViewById with no caching and asserts the result is non-null, so reading
 * a view that is not in the current layout throws a NullPointerException. The Activity versions
 * are internal and used by LicensePlateActivity; the Fragment and Dialog versions are private to
 * this file.
 */
@file:JvmName("LicensePlateActivityKt")

package ej.easyjoy.query

import android.app.Activity
import android.app.Dialog
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import ej.easyjoy.wxpay.cn.R

/**
 * Valid only after the activity's content view that holds this id has been set.
 */
internal val Activity.change_button: LinearLayout
    get() = findViewById<LinearLayout>(R.id.change_button)!!

internal val Activity.model_view: TextView
    get() = findViewById<TextView>(R.id.model_view)!!

internal val Activity.search_text_view: EditText
    get() = findViewById<EditText>(R.id.search_text_view)!!

/**
 * requireView throws IllegalStateException if read before the fragment's view is created or after
 * it is destroyed.
 */
private val Fragment.change_button: LinearLayout
    get() = requireView().findViewById<LinearLayout>(R.id.change_button)!!

private val Fragment.content_group: LinearLayout
    get() = requireView().findViewById<LinearLayout>(R.id.content_group)!!

private val Fragment.model_view: TextView
    get() = requireView().findViewById<TextView>(R.id.model_view)!!

private val Fragment.search_text_view: EditText
    get() = requireView().findViewById<EditText>(R.id.search_text_view)!!

/**
 * Searches the dialog's own window content, so the dialog must already have its content set.
 */
private val Dialog.change_button: LinearLayout
    get() = findViewById<LinearLayout>(R.id.change_button)!!

private val Dialog.content_group: LinearLayout
    get() = findViewById<LinearLayout>(R.id.content_group)!!

private val Dialog.model_view: TextView
    get() = findViewById<TextView>(R.id.model_view)!!

private val Dialog.search_text_view: EditText
    get() = findViewById<EditText>(R.id.search_text_view)!!
