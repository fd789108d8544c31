package ej.easyjoy.noise

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import ej.easyjoy.titlebar.CustomTitleBar
import ej.easyjoy.wxpay.cn.R

/**
 * Each access runs findViewById again; the result is never cached.
 */
private val Activity.custom_titleBar: CustomTitleBar get() = findViewById(R.id.custom_titleBar)
private val Fragment.custom_titleBar: CustomTitleBar get() = requireView().findViewById(R.id.custom_titleBar)
private val Dialog.custom_titleBar: CustomTitleBar get() = findViewById(R.id.custom_titleBar)
