/*
 * Makes a tap on the screenshot row flip its checkbox, and changing isChecked fires any
 * checked-change listener on that checkbox.
 */
package ej.easyjoy.floatbutton

import android.view.View
import ej.easyjoy.wxpay.cn.databinding.FragmentFloatSettingsBinding

class FloatScreenshotClickListener(private val binding: FragmentFloatSettingsBinding) : View.OnClickListener {
    override fun onClick(v: View?) {
        binding.screenshotHideFloatCheck.isChecked = !binding.screenshotHideFloatCheck.isChecked
    }

}
