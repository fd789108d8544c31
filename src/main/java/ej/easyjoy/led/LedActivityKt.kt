@file:JvmName("LedActivityKt")

package ej.easyjoy.led

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import ej.easyjoy.wxpay.cn.R

// Looks up the LED fragment by its view id
val FragmentActivity.led_fragment : Fragment?
    get() = supportFragmentManager.findFragmentById(R.id.led_fragment)
