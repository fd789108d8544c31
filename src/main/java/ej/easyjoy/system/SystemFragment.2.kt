package ej.easyjoy.system

import android.app.Activity
import android.app.Dialog
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import ej.easyjoy.wxpay.cn.R

/**
 * Each getter runs a fresh findViewById on every access, and nothing is cached. An id missing from
 * the current layout fails at the point of use, because the declared types are non-null.
 */
private val Activity.content_layout: RecyclerView get() = findViewById<RecyclerView>(R.id.content_layout)

private val Activity.number_recycler_view: RecyclerView get() = findViewById<RecyclerView>(R.id.number_recycler_view)

private val Activity.input_view: EditText get() = findViewById<EditText>(R.id.input_view)

private val Activity.choose_item_view: TextView get() = findViewById<TextView>(R.id.choose_item_view)

private val Activity.goal_choose_item_view: TextView get() = findViewById<TextView>(R.id.goal_choose_item_view)

private val Activity.goal_input_view: TextView get() = findViewById<TextView>(R.id.goal_input_view)

private val Activity.goal_show_layout: LinearLayout get() = findViewById<LinearLayout>(R.id.goal_show_layout)

private val Activity.banner_group: LinearLayout get() = findViewById<LinearLayout>(R.id.banner_group)

private val Activity.content_group: NestedScrollView get() = findViewById<NestedScrollView>(R.id.content_group)

private val Activity.show_layout: LinearLayout get() = findViewById<LinearLayout>(R.id.show_layout)

/**
 * Fragment getters go through requireView(), so they throw if used before the fragment's view is
 * created or after it is destroyed.
 */
private val Fragment.content_layout: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.content_layout)

private val Fragment.number_recycler_view: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.number_recycler_view)

private val Fragment.input_view: EditText get() = requireView().findViewById<EditText>(R.id.input_view)

private val Fragment.choose_item_view: TextView get() = requireView().findViewById<TextView>(R.id.choose_item_view)

private val Fragment.goal_choose_item_view: TextView get() = requireView().findViewById<TextView>(R.id.goal_choose_item_view)

private val Fragment.goal_input_view: TextView get() = requireView().findViewById<TextView>(R.id.goal_input_view)

private val Fragment.goal_show_layout: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.goal_show_layout)

private val Fragment.banner_group: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.banner_group)

private val Fragment.content_group: NestedScrollView get() = requireView().findViewById<NestedScrollView>(R.id.content_group)

private val Fragment.show_layout: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.show_layout)

/**
 * Dialog getters resolve against the dialog's own content. They only find these ids if the
 * dialog's layout contains them.
 */
private val Dialog.content_layout: RecyclerView get() = findViewById<RecyclerView>(R.id.content_layout)

private val Dialog.number_recycler_view: RecyclerView get() = findViewById<RecyclerView>(R.id.number_recycler_view)

private val Dialog.input_view: EditText get() = findViewById<EditText>(R.id.input_view)

private val Dialog.choose_item_view: TextView get() = findViewById<TextView>(R.id.choose_item_view)

private val Dialog.goal_choose_item_view: TextView get() = findViewById<TextView>(R.id.goal_choose_item_view)

private val Dialog.goal_input_view: TextView get() = findViewById<TextView>(R.id.goal_input_view)

private val Dialog.goal_show_layout: LinearLayout get() = findViewById<LinearLayout>(R.id.goal_show_layout)

private val Dialog.banner_group: LinearLayout get() = findViewById<LinearLayout>(R.id.banner_group)

private val Dialog.content_group: NestedScrollView get() = findViewById<NestedScrollView>(R.id.content_group)

private val Dialog.show_layout: LinearLayout get() = findViewById<LinearLayout>(R.id.show_layout)
