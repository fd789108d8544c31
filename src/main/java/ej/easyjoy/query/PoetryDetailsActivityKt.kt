/*
 * Gives each view id on the poem details screen a typed property on Activity, Fragment and Dialog
 * that looks the view up again on every read, with no caching. Only the Activity properties are
 * public, and PoetryDetailsActivity reads them; the Fragment and Dialog ones are private to this
 * file. Every getter ends in !!, so reading one before the layout is set, or where the layout
 * lacks that id, throws NullPointerException. The JvmName annotation fixes the class name Java
 * code sees for these top-level properties.
 */
@file:JvmName("PoetryDetailsActivityKt")

package ej.easyjoy.query

import android.app.Activity
import android.app.Dialog
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import ej.easyjoy.wxpay.cn.R

/**
 * Fragment getters search only the fragment's own view tree, and requireView() throws
 * IllegalStateException before the fragment's view is created or after it is destroyed.
 */
private val Fragment.poetry_title_view: TextView
    get() = requireView().findViewById<TextView>(R.id.poetry_title_view)!!

/**
 * Activity getters search the whole window; the type argument is an unchecked cast, so an id bound
 * to a view of another type fails with ClassCastException when read.
 */
val Activity.poetry_title_view: TextView
    get() = findViewById<TextView>(R.id.poetry_title_view)!!

/**
 * Dialog getters search the dialog's window, where findViewById returns null, and so this getter
 * throws, until the dialog has been created.
 */
private val Dialog.poetry_title_view: TextView
    get() = findViewById<TextView>(R.id.poetry_title_view)!!

private val Fragment.author_view: TextView
    get() = requireView().findViewById<TextView>(R.id.author_view)!!

val Activity.author_view: TextView
    get() = findViewById<TextView>(R.id.author_view)!!

private val Dialog.author_view: TextView
    get() = findViewById<TextView>(R.id.author_view)!!

private val Fragment.poetry_content_view: TextView
    get() = requireView().findViewById<TextView>(R.id.poetry_content_view)!!

/**
 * Each read repeats the lookup, so holding the result in a local is cheaper when a view is used
 * several times in one method.
 */
val Activity.poetry_content_view: TextView
    get() = findViewById<TextView>(R.id.poetry_content_view)!!

private val Dialog.poetry_content_view: TextView
    get() = findViewById<TextView>(R.id.poetry_content_view)!!

/**
 * The sixteen tips views form a fixed sequence: updateView puts note i into tips_(i+1)_view, so
 * tips_1_view always shows the note labelled [注释1].
 */
private val Fragment.tips_1_view: TextView
    get() = requireView().findViewById<TextView>(R.id.tips_1_view)!!

val Activity.tips_1_view: TextView
    get() = findViewById<TextView>(R.id.tips_1_view)!!

private val Dialog.tips_1_view: TextView
    get() = findViewById<TextView>(R.id.tips_1_view)!!

private val Fragment.tips_2_view: TextView
    get() = requireView().findViewById<TextView>(R.id.tips_2_view)!!

val Activity.tips_2_view: TextView
    get() = findViewById<TextView>(R.id.tips_2_view)!!

private val Dialog.tips_2_view: TextView
    get() = findViewById<TextView>(R.id.tips_2_view)!!

private val Fragment.tips_3_view: TextView
    get() = requireView().findViewById<TextView>(R.id.tips_3_view)!!

val Activity.tips_3_view: TextView
    get() = findViewById<TextView>(R.id.tips_3_view)!!

private val Dialog.tips_3_view: TextView
    get() = findViewById<TextView>(R.id.tips_3_view)!!

private val Fragment.tips_4_view: TextView
    get() = requireView().findViewById<TextView>(R.id.tips_4_view)!!

val Activity.tips_4_view: TextView
    get() = findViewById<TextView>(R.id.tips_4_view)!!

private val Dialog.tips_4_view: TextView
    get() = findViewById<TextView>(R.id.tips_4_view)!!

private val Fragment.tips_5_view: TextView
    get() = requireView().findViewById<TextView>(R.id.tips_5_view)!!

val Activity.tips_5_view: TextView
    get() = findViewById<TextView>(R.id.tips_5_view)!!

private val Dialog.tips_5_view: TextView
    get() = findViewById<TextView>(R.id.tips_5_view)!!

private val Fragment.tips_6_view: TextView
    get() = requireView().findViewById<TextView>(R.id.tips_6_view)!!

val Activity.tips_6_view: TextView
    get() = findViewById<TextView>(R.id.tips_6_view)!!

private val Dialog.tips_6_view: TextView
    get() = findViewById<TextView>(R.id.tips_6_view)!!

private val Fragment.tips_7_view: TextView
    get() = requireView().findViewById<TextView>(R.id.tips_7_view)!!

/**
 * Ids tips_1 through tips_16 must all exist in activity_poetry_details, because updateView reads
 * every one to hide it, even for a poem with no notes.
 */
val Activity.tips_7_view: TextView
    get() = findViewById<TextView>(R.id.tips_7_view)!!

private val Dialog.tips_7_view: TextView
    get() = findViewById<TextView>(R.id.tips_7_view)!!

private val Fragment.tips_8_view: TextView
    get() = requireView().findViewById<TextView>(R.id.tips_8_view)!!

val Activity.tips_8_view: TextView
    get() = findViewById<TextView>(R.id.tips_8_view)!!

private val Dialog.tips_8_view: TextView
    get() = findViewById<TextView>(R.id.tips_8_view)!!

private val Fragment.tips_9_view: TextView
    get() = requireView().findViewById<TextView>(R.id.tips_9_view)!!

val Activity.tips_9_view: TextView
    get() = findViewById<TextView>(R.id.tips_9_view)!!

private val Dialog.tips_9_view: TextView
    get() = findViewById<TextView>(R.id.tips_9_view)!!

private val Fragment.tips_10_view: TextView
    get() = requireView().findViewById<TextView>(R.id.tips_10_view)!!

val Activity.tips_10_view: TextView
    get() = findViewById<TextView>(R.id.tips_10_view)!!

private val Dialog.tips_10_view: TextView
    get() = findViewById<TextView>(R.id.tips_10_view)!!

private val Fragment.tips_11_view: TextView
    get() = requireView().findViewById<TextView>(R.id.tips_11_view)!!

val Activity.tips_11_view: TextView
    get() = findViewById<TextView>(R.id.tips_11_view)!!

private val Dialog.tips_11_view: TextView
    get() = findViewById<TextView>(R.id.tips_11_view)!!

private val Fragment.tips_12_view: TextView
    get() = requireView().findViewById<TextView>(R.id.tips_12_view)!!

val Activity.tips_12_view: TextView
    get() = findViewById<TextView>(R.id.tips_12_view)!!

private val Dialog.tips_12_view: TextView
    get() = findViewById<TextView>(R.id.tips_12_view)!!

private val Fragment.tips_13_view: TextView
    get() = requireView().findViewById<TextView>(R.id.tips_13_view)!!

val Activity.tips_13_view: TextView
    get() = findViewById<TextView>(R.id.tips_13_view)!!

private val Dialog.tips_13_view: TextView
    get() = findViewById<TextView>(R.id.tips_13_view)!!

private val Fragment.tips_14_view: TextView
    get() = requireView().findViewById<TextView>(R.id.tips_14_view)!!

val Activity.tips_14_view: TextView
    get() = findViewById<TextView>(R.id.tips_14_view)!!

private val Dialog.tips_14_view: TextView
    get() = findViewById<TextView>(R.id.tips_14_view)!!

private val Fragment.tips_15_view: TextView
    get() = requireView().findViewById<TextView>(R.id.tips_15_view)!!

val Activity.tips_15_view: TextView
    get() = findViewById<TextView>(R.id.tips_15_view)!!

private val Dialog.tips_15_view: TextView
    get() = findViewById<TextView>(R.id.tips_15_view)!!

private val Fragment.tips_16_view: TextView
    get() = requireView().findViewById<TextView>(R.id.tips_16_view)!!

/**
 * This is the last slot; a poem with more than sixteen non-empty notes shows only its first
 * sixteen.
 */
val Activity.tips_16_view: TextView
    get() = findViewById<TextView>(R.id.tips_16_view)!!

private val Dialog.tips_16_view: TextView
    get() = findViewById<TextView>(R.id.tips_16_view)!!

/**
 * last_button and next_button are read as ImageView, so the layout must declare them as ImageView
 * or a subclass.
 */
private val Fragment.last_button: ImageView
    get() = requireView().findViewById<ImageView>(R.id.last_button)!!

/**
 * Tapping it moves to the previous poem in the list and does nothing at index 0.
 */
val Activity.last_button: ImageView
    get() = findViewById<ImageView>(R.id.last_button)!!

private val Dialog.last_button: ImageView
    get() = findViewById<ImageView>(R.id.last_button)!!

private val Fragment.next_button: ImageView
    get() = requireView().findViewById<ImageView>(R.id.next_button)!!

/**
 * Tapping it moves to the next poem and does nothing at the list's last index.
 */
val Activity.next_button: ImageView
    get() = findViewById<ImageView>(R.id.next_button)!!

private val Dialog.next_button: ImageView
    get() = findViewById<ImageView>(R.id.next_button)!!

private val Fragment.content_group: LinearLayout
    get() = requireView().findViewById<LinearLayout>(R.id.content_group)!!

/**
 * Typed as LinearLayout; the activity's long press on it copies title, author, content and tips
 * joined by newlines.
 */
val Activity.content_group: LinearLayout
    get() = findViewById<LinearLayout>(R.id.content_group)!!

/**
 * Like the other Dialog getters, this one is private and goes through !!, so a missing view throws
 * rather than yielding null.
 */
private val Dialog.content_group: LinearLayout
    get() = findViewById<LinearLayout>(R.id.content_group)!!
