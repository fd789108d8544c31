/*
 * Gives Activity, Fragment and Dialog the same set of view-lookup properties, one per layout id,
 * so screens that share these ids can reach their views by name on any of the three hosts. Each
 * getter calls findViewById again on every access and caches nothing, and the !! turns a missing
 * id into a NullPointerException where the property is read. The Fragment versions search
 * requireView(), so they work only while the fragment's view exists and throw
 * IllegalStateException outside that window. The view type is inferred from the declared property
 * type, so a view of another class under that id fails with ClassCastException.
 */
package ej.easyjoy.cal.activity

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import ej.easyjoy.wxpay.cn.R

/**
 * Searches the activity's whole content hierarchy. Nothing is cached, so code that reads one of
 * these in a loop or a frequent callback repeats the tree search each time; holding the result in
 * a local avoids that.
 */
val Activity.number_cal_view: android.widget.ImageView get() = findViewById(R.id.number_cal_view)!!

val Activity.number_back_view: android.widget.ImageView get() = findViewById(R.id.number_back_view)!!

val Activity.number_minus_view: android.widget.ImageView get() = findViewById(R.id.number_minus_view)!!

/**
 * Typed EditText, while goal_input_view below is declared only as a TextView, so only this
 * property exposes the EditText API to callers.
 */
val Activity.input_view: android.widget.EditText get() = findViewById(R.id.input_view)!!

val Activity.number_group: android.widget.LinearLayout get() = findViewById(R.id.number_group)!!

val Activity.number_right_top_group: android.widget.LinearLayout get() = findViewById(R.id.number_right_top_group)!!

val Activity.number_recycler_view: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.number_recycler_view)!!

val Activity.content_group: androidx.core.widget.NestedScrollView get() = findViewById(R.id.content_group)!!

val Activity.show_layout: android.widget.LinearLayout get() = findViewById(R.id.show_layout)!!

val Activity.choose_item_view: android.widget.TextView get() = findViewById(R.id.choose_item_view)!!

val Activity.goal_choose_item_view: android.widget.TextView get() = findViewById(R.id.goal_choose_item_view)!!

val Activity.goal_input_view: android.widget.TextView get() = findViewById(R.id.goal_input_view)!!

val Activity.goal_show_layout: android.widget.LinearLayout get() = findViewById(R.id.goal_show_layout)!!

/**
 * content_layout is a RecyclerView while content_group is a NestedScrollView; the names are close
 * but the two return different types.
 */
val Activity.content_layout: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.content_layout)!!

val Activity.banner_group: android.widget.LinearLayout get() = findViewById(R.id.banner_group)!!

/**
 * Searches inside the fragment's own root view rather than the host activity, so a view with this
 * id that lives in the activity or in a sibling fragment is not found here.
 */
val Fragment.number_cal_view: android.widget.ImageView get() = requireView().findViewById(R.id.number_cal_view)!!

val Fragment.number_back_view: android.widget.ImageView get() = requireView().findViewById(R.id.number_back_view)!!

val Fragment.number_minus_view: android.widget.ImageView get() = requireView().findViewById(R.id.number_minus_view)!!

val Fragment.input_view: android.widget.EditText get() = requireView().findViewById(R.id.input_view)!!

val Fragment.number_group: android.widget.LinearLayout get() = requireView().findViewById(R.id.number_group)!!

val Fragment.number_right_top_group: android.widget.LinearLayout get() = requireView().findViewById(R.id.number_right_top_group)!!

val Fragment.number_recycler_view: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.number_recycler_view)!!

val Fragment.content_group: androidx.core.widget.NestedScrollView get() = requireView().findViewById(R.id.content_group)!!

val Fragment.show_layout: android.widget.LinearLayout get() = requireView().findViewById(R.id.show_layout)!!

val Fragment.choose_item_view: android.widget.TextView get() = requireView().findViewById(R.id.choose_item_view)!!

val Fragment.goal_choose_item_view: android.widget.TextView get() = requireView().findViewById(R.id.goal_choose_item_view)!!

val Fragment.goal_input_view: android.widget.TextView get() = requireView().findViewById(R.id.goal_input_view)!!

val Fragment.goal_show_layout: android.widget.LinearLayout get() = requireView().findViewById(R.id.goal_show_layout)!!

val Fragment.content_layout: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.content_layout)!!

val Fragment.banner_group: android.widget.LinearLayout get() = requireView().findViewById(R.id.banner_group)!!

/**
 * Searches the dialog's window, so these resolve only after the dialog's content has been set;
 * before that the !! throws.
 */
val Dialog.number_cal_view: android.widget.ImageView get() = findViewById(R.id.number_cal_view)!!

val Dialog.number_back_view: android.widget.ImageView get() = findViewById(R.id.number_back_view)!!

val Dialog.number_minus_view: android.widget.ImageView get() = findViewById(R.id.number_minus_view)!!

val Dialog.input_view: android.widget.EditText get() = findViewById(R.id.input_view)!!

val Dialog.number_group: android.widget.LinearLayout get() = findViewById(R.id.number_group)!!

val Dialog.number_right_top_group: android.widget.LinearLayout get() = findViewById(R.id.number_right_top_group)!!

val Dialog.number_recycler_view: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.number_recycler_view)!!

val Dialog.content_group: androidx.core.widget.NestedScrollView get() = findViewById(R.id.content_group)!!

val Dialog.show_layout: android.widget.LinearLayout get() = findViewById(R.id.show_layout)!!

val Dialog.choose_item_view: android.widget.TextView get() = findViewById(R.id.choose_item_view)!!

val Dialog.goal_choose_item_view: android.widget.TextView get() = findViewById(R.id.goal_choose_item_view)!!

val Dialog.goal_input_view: android.widget.TextView get() = findViewById(R.id.goal_input_view)!!

val Dialog.goal_show_layout: android.widget.LinearLayout get() = findViewById(R.id.goal_show_layout)!!

val Dialog.content_layout: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.content_layout)!!

val Dialog.banner_group: android.widget.LinearLayout get() = findViewById(R.id.banner_group)!!
