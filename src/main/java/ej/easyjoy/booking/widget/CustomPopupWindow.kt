/*
 * A popup for picking a year and month. setDate stores the starting strings, and setContentView
 * builds the pickers from them and registers this class as listener and month formatter. Picker
 * changes rewrite the strings, and dismiss reports the current year and month to the registered
 * listener.
 */
package ej.easyjoy.booking.widget

import android.util.Log
import android.view.View
import android.widget.NumberPicker
import android.widget.PopupWindow
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.DatePopupWindowLayoutBinding

class CustomPopupWindow(contentView: View, width:Int, height:Int) :PopupWindow(contentView, width, height),
    NumberPicker.OnValueChangeListener, NumberPicker.Formatter {
    private var year = ""
    private var month = ""
    private var listener: OnTimePickerValueChangeListener? = null
    /**
     * Reports on every dismissal, so a listener must be set before the popup closes.
     */
    override fun dismiss() {
        super.dismiss()
        listener!!.onValueChange(year, month)
    }

    interface OnTimePickerValueChangeListener
    {
        fun onValueChange(year:String, month:String)
    }

    override fun format(p0: Int): String {
        val s = p0.toString()
        return if (p0 < 10) {
            "0${s}"

        }
        else s
    }

    override fun onValueChange(numberPicker: NumberPicker?, i: Int, p2: Int) {
        Log.e("111111", "p2=${p2}")
        when (numberPicker!!.id) {
            // The month is stored zero-padded, so 3 becomes "03". The year passes through format
            // unchanged for four-digit values.
            R.id.month_view -> month = format(p2)
            R.id.year_view -> year = format(p2)
        }
    }

    /**
     * setDate must come first, because the stored strings are parsed as integers. Min and max are
     * set before the values so the default range does not clamp them.
     */
    fun setContentView(binding: DatePopupWindowLayoutBinding) {
        this.contentView = binding.root
        binding.yearView.maxValue = 2050
        binding.yearView.minValue = 2000
        binding.monthView.maxValue = 12
        binding.monthView.minValue = 1
        binding.yearView.value = year.toInt()
        binding.monthView.value = month.toInt()
        binding.yearView.setOnValueChangedListener(this)
        binding.monthView.setOnValueChangedListener(this)
        binding.monthView.setFormatter (this)
    }

    fun setDate(year: String, month:String) {
        this.year = year
        this.month = month

    }
    fun setOnTimePickerValueChangeListener(listener: OnTimePickerValueChangeListener){
        this.listener = listener
    }
}
