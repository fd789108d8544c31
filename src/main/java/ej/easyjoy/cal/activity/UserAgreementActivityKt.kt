/*
 * Adds a title_bar lookup to Activity, Fragment and Dialog that finds the CustomTitleBar by id on
 * each access and throws if it is absent or, for a Fragment, if its view does not exist.
 */
package ej.easyjoy.cal.activity

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import ej.easyjoy.wxpay.cn.R

val Activity.title_bar: ej.easyjoy.titlebar.CustomTitleBar get() = findViewById<ej.easyjoy.titlebar.CustomTitleBar>(R.id.title_bar)!!

val Fragment.title_bar: ej.easyjoy.titlebar.CustomTitleBar get() = requireView().findViewById<ej.easyjoy.titlebar.CustomTitleBar>(R.id.title_bar)!!

val Dialog.title_bar: ej.easyjoy.titlebar.CustomTitleBar get() = findViewById<ej.easyjoy.titlebar.CustomTitleBar>(R.id.title_bar)!!
