/*
 * Defines extension properties that look up the poetry screen's views by id on a Dialog, Fragment
 * or Activity. Each asserts non-null with !!, so a view missing from the current layout throws on
 * access. Nothing is cached, and every read calls findViewById again. Only the Activity versions
 * of search_content_view, recycler_view and clean_search_view are internal, which lets
 * PoetryActivity use them by name.
 */
@file:JvmName("PoetryActivityKt")

package ej.easyjoy.query

import android.app.Activity
import android.app.Dialog
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import ej.easyjoy.wxpay.cn.R

private val Dialog.root:LinearLayout
    get() = findViewById<LinearLayout>(R.id.root)!!

private val Dialog.search_content_view:EditText
    get() = findViewById<EditText>(R.id.search_content_view)!!

private val Dialog.recycler_view:RecyclerView
    get() = findViewById<RecyclerView>(R.id.recycler_view)!!

private val Dialog.clean_search_view:ImageView
    get() = findViewById<ImageView>(R.id.clean_search_view)!!

/**
 * requireView throws IllegalStateException if read before the fragment's view exists or after it
 * is destroyed.
 */
private val Fragment.root:LinearLayout
    get() = requireView().findViewById<LinearLayout>(R.id.root)!!

private val Fragment.search_content_view:EditText
    get() = requireView().findViewById<EditText>(R.id.search_content_view)!!

private val Fragment.clean_search_view:ImageView
    get() = requireView().findViewById<ImageView>(R.id.clean_search_view)!!

private val Activity.root:LinearLayout
    get() = findViewById<LinearLayout>(R.id.root)!!

internal val Activity.search_content_view:EditText
    get() = findViewById<EditText>(R.id.search_content_view)!!

internal val Activity.recycler_view:RecyclerView
    get() = findViewById<RecyclerView>(R.id.recycler_view)!!

internal val Activity.clean_search_view:ImageView
    get() = findViewById<ImageView>(R.id.clean_search_view)!!
