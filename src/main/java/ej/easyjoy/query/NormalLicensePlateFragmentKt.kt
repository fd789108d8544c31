/*
 * Finds the RecyclerView with id recycler_view in a fragment's view or a dialog. The lookup throws
 * if the view is absent, and the fragment version also throws before its view exists.
 */
@file:JvmName("NormalLicensePlateFragmentKt")

package ej.easyjoy.query

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import ej.easyjoy.wxpay.cn.R

val Fragment.recycler_view: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.recycler_view)!!

private val Dialog.recycler_view: RecyclerView get() = this.findViewById<RecyclerView>(R.id.recycler_view)!!
