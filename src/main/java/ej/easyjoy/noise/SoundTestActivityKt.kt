/*
 * View-lookup extension properties for the noise screens; each getter calls findViewById on every
 * access and throws through !! when the id is missing.
 */
package ej.easyjoy.noise

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import ej.easyjoy.titlebar.CustomTitleBar
import ej.easyjoy.wxpay.cn.R

/**
 * The only public one here, used by SoundTestActivity and TestResultActivity to style the title
 * bar.
 */
val Activity.custom_titleBar: CustomTitleBar get() = findViewById<CustomTitleBar>(R.id.custom_titleBar)!!
private val Activity.home_fragment: View get() = findViewById<View>(R.id.home_fragment)!!
private val Fragment.custom_titleBar: CustomTitleBar get() = requireView().findViewById<CustomTitleBar>(R.id.custom_titleBar)!!
private val Fragment.home_fragment: View get() = requireView().findViewById<View>(R.id.home_fragment)!!
private val Dialog.custom_titleBar: CustomTitleBar get() = findViewById<CustomTitleBar>(R.id.custom_titleBar)!!
private val Dialog.home_fragment: View get() = findViewById<View>(R.id.home_fragment)!!
