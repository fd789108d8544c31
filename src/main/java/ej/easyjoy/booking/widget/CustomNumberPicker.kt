/*
 * A NumberPicker that restyles its children as they are added. The input EditText gets a theme
 * text color and a 15sp size, and the selection divider is recolored. Dark mode is read from the
 * "data" shared preferences: either a user flag, or a system flag combined with the system's
 * current mode.
 */
package ej.easyjoy.booking.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import androidx.core.content.ContextCompat
import ej.easyjoy.cal.constant.DarkUtils
import ej.easyjoy.wxpay.cn.R

class CustomNumberPicker(context: Context, attributeSet: AttributeSet) :NumberPicker(context, attributeSet) {

    // Recolors the private selection divider of NumberPicker via reflection
    private fun setNumberPickerDividerColor(numberPicker:NumberPicker) {
        // Looks through NumberPicker's declared fields for the divider by name. If no field
        // matches, nothing is changed.
        val pickerFields = NumberPicker::class.java.declaredFields
        for (pf in pickerFields) {
            if (pf.name == "mSelectionDivider") {
                pf.isAccessible = true
                try {
                    if (isDark(numberPicker.context)) {
                        pf.set(numberPicker, ColorDrawable(resources.getColor(R.color.white)))
                    } else {
                        pf.set(numberPicker, ColorDrawable(resources.getColor(R.color.black)))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                break
            }
        }
    }

    private fun setNumberPickerView(view: View){
        if (view is EditText) {
            if (isDark(view.context)) {
                view.setTextColor(ContextCompat.getColor(context, R.color.main_text_color_dark))
            } else {
                view.setTextColor(ContextCompat.getColor(context, R.color.main_text_color_light))
            }
            view.textSize = 15f
        }
    }

    override fun addView(child: View) {
        super.addView(child)
        setNumberPickerView(child)
    }

    /**
     * Returns dark when user_dark_model is 1, or when system_dark_model is 1 and DarkUtils reports
     * dark mode. Since && binds tighter than ||, the system check applies only to the second flag.
     */
    fun isDark(context: Context):Boolean{

        return context.getSharedPreferences("data", Context.MODE_PRIVATE)
            .getInt("user_dark_model", 0) == 1 ||
                context.getSharedPreferences("data", Context.MODE_PRIVATE)
                    .getInt("system_dark_model", 0) == 1 && DarkUtils.getDarkModeStatus(context)
    }


    /**
     * Every child added through this overload is styled, and the divider is recolored on each
     * call. Blocking descendant focus keeps the input field from taking focus.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        setNumberPickerView(child)
        setNumberPickerDividerColor(this)
        descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
    }
}
