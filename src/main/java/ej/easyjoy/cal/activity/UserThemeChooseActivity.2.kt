package ej.easyjoy.cal.activity

import android.app.Activity
import android.app.Dialog
import android.widget.ImageView
import androidx.fragment.app.Fragment
import ej.easyjoy.titlebar.CustomTitleBar
import ej.easyjoy.wxpay.cn.R

/**
 * Each access runs findViewById again with nothing cached, so the layout must already be set.
 */
private val Activity.check_icon_1: ImageView
    get() = findViewById(R.id.check_icon_1)

private val Activity.check_icon_2: ImageView
    get() = findViewById(R.id.check_icon_2)

private val Activity.check_icon_3: ImageView
    get() = findViewById(R.id.check_icon_3)

private val Activity.titleBar: CustomTitleBar
    get() = findViewById(R.id.titleBar)

/**
 * Each access looks the view up again. requireView() throws before onCreateView or after the view
 * is destroyed.
 */
private val Fragment.check_icon_1: ImageView
    get() = requireView().findViewById(R.id.check_icon_1)

private val Fragment.check_icon_2: ImageView
    get() = requireView().findViewById(R.id.check_icon_2)

private val Fragment.check_icon_3: ImageView
    get() = requireView().findViewById(R.id.check_icon_3)

private val Fragment.titleBar: CustomTitleBar
    get() = requireView().findViewById(R.id.titleBar)

private val Dialog.check_icon_1: ImageView
    get() = findViewById(R.id.check_icon_1)

private val Dialog.check_icon_2: ImageView
    get() = findViewById(R.id.check_icon_2)

private val Dialog.check_icon_3: ImageView
    get() = findViewById(R.id.check_icon_3)

private val Dialog.titleBar: CustomTitleBar
    get() = findViewById(R.id.titleBar)
