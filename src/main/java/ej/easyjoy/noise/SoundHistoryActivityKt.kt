package ej.easyjoy.noise

import android.app.Dialog
import androidx.fragment.app.Fragment
import ej.easyjoy.titlebar.CustomTitleBar
import ej.easyjoy.wxpay.cn.R

/**
 * Each access runs findViewById again; the result is never cached.
 */
// Activity.custom_titleBar is the public accessor in SoundTestActivityKt.kt.
private val Fragment.custom_titleBar: CustomTitleBar get() = requireView().findViewById<CustomTitleBar>(R.id.custom_titleBar)!!
private val Dialog.custom_titleBar: CustomTitleBar get() = findViewById<CustomTitleBar>(R.id.custom_titleBar)!!
