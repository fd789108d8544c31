/*
 * Private extension getters that look up the view with id details on a fragment's view, a dialog
 * or an activity, freshly on each read.
 */
package ej.easyjoy.house

import android.app.Activity
import android.app.Dialog
import android.widget.TextView
import androidx.fragment.app.Fragment
import ej.easyjoy.wxpay.cn.R

private val Fragment.details: TextView
    get() {
        return requireView().findViewById<TextView>(R.id.details)
    }

private val Dialog.details: TextView
    get() {
        return findViewById<TextView>(R.id.details)
    }

private val Activity.details: TextView
    get() {
        return findViewById<TextView>(R.id.details)
    }
