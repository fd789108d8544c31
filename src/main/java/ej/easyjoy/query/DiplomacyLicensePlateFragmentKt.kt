/*
 * Gives a Dialog a recycler_view shortcut that is looked up on each read and asserted non-null.
 */
package ej.easyjoy.query

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import ej.easyjoy.wxpay.cn.R


private val Dialog.recycler_view: RecyclerView
    get() = findViewById<RecyclerView>(R.id.recycler_view)!!
