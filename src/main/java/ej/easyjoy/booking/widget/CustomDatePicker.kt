/*
 * Shows a bottom-anchored dialog for choosing a year, month and day. The Builder takes the
 * starting date as strings through setDate. create then inflates the layout, sets each picker's
 * range and value, and registers the Builder as value-change listener and formatter. Each picker
 * change rewrites the matching string, and a year or month change re-clamps the day range to that
 * month's length. Confirm passes the current strings to the listener given to
 * setOnTimePickerValueChangeListener.
 */
package ej.easyjoy.booking.widget

import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.NumberPicker
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.CustomDatePickerLayoutBinding
import java.util.Calendar

class CustomDatePicker(context: Context) :Dialog(context) {

    /**
     * Holds the chosen year, month and day as strings. Once a picker changes, its value is stored
     * zero-padded through format.
     */
    class Builder(private val mContext: Context): NumberPicker.Formatter, NumberPicker.OnValueChangeListener {
        private var year = ""
        private var month = ""
        private var day = ""
        private var listener: OnTimePickerValueChangeListener? = null

        private lateinit var binding: CustomDatePickerLayoutBinding

        /**
         * Sets the window width to the real display width minus 40 pixels and offsets it 40 pixels
         * from the bottom gravity edge.
         */
        private fun initView( view:View,customDatePicker: CustomDatePicker) {
            customDatePicker.addContentView(view, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            customDatePicker.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            customDatePicker.window!!.setGravity(Gravity.BOTTOM)
            customDatePicker.window!!.setWindowAnimations(R.style.BottomDialog_Animation)
            val displayMetrics = DisplayMetrics()
            val windowManager = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getRealMetrics(displayMetrics)

            val width = displayMetrics.widthPixels
            val layoutParams = customDatePicker.window!!.attributes
            layoutParams.width = width - 40
            layoutParams.y = 40
            customDatePicker.window!!.attributes = layoutParams
        }

        /**
         * setDate has to run before this, because the stored strings are parsed with toInt().
         * binding is assigned only here, and updateDayMax relies on it.
         */
        fun create(): CustomDatePicker {
            val customDatePicker = CustomDatePicker(mContext)
            val inflater = LayoutInflater.from(mContext)
            binding = CustomDatePickerLayoutBinding.inflate(inflater)
            initView(binding.root, customDatePicker)
            binding.yearView.maxValue = 2050
            binding.yearView.minValue = 2000
            binding.monthView.maxValue = 12
            binding.monthView.minValue = 1
            binding.dayView.maxValue = 31
            binding.dayView.minValue = 1
            // Values are set after min and max so the pickers' default range does not clamp them.
            binding.yearView.value = year.toInt()
            binding.monthView.value = month.toInt()
            binding.dayView.value = day.toInt()
            // Shortens the day range to the starting month before listeners are attached. For
            // example, a starting date in February 2023 gets a maximum of 28.
            updateDayMax()
            binding.yearView.setOnValueChangedListener(this)
            binding.monthView.setOnValueChangedListener(this)
            binding.dayView.setOnValueChangedListener(this)
            binding.monthView.setFormatter (this)
            binding.dayView.setFormatter (this)
            binding.dialogConfirm.setOnClickListener {

                // Sends the three strings as stored, and the year is unpadded for four-digit
                // values. setOnTimePickerValueChangeListener must have been called before this
                // tap.
                listener!!.onValueChange(year, month, day)
                customDatePicker.dismiss()
            }
            binding.dialogCancel.setOnClickListener {
                customDatePicker.dismiss()
            }
            return customDatePicker
        }

        /**
         * Pads single digits with a leading zero, so 7 becomes "07". The same function renders the
         * month and day picker labels.
         */
        override fun format(p0: Int): String {
            val s = p0.toString()
            return if (p0 < 10) {
                "0${s}"
            }else {
                s
            }
        }

        override fun onValueChange(p0: NumberPicker?, p1: Int, p2: Int) {
            when (p0!!.id) {
                R.id.day_view -> day = format(p2)
                R.id.month_view -> month = format(p2)
                R.id.year_view -> year = format(p2)
            }
            // Only year and month changes can alter the month length.
            if (p0.id != R.id.day_view) updateDayMax()
        }

        private fun updateDayMax() {
            val calendar = Calendar.getInstance()
            calendar.clear()
            // Calendar months are zero-based, so the picker's 1 to 12 value is shifted down by
            // one. Setting day 1 keeps the date from rolling into the next month.
            calendar.set(binding.yearView.value, binding.monthView.value - 1, 1)
            binding.dayView.maxValue = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            // When a lower maximum clamps the day picker, the stored day follows it. For example,
            // moving from 31 May to April turns "31" into "30".
            if (binding.dayView.value != day.toInt()) day = format(binding.dayView.value)
        }

        fun setDate(year: String, month:String, day:String) :Builder{
            this.year = year
            this.month = month
            this.day = day
            return this

        }
        fun setOnTimePickerValueChangeListener(listener: OnTimePickerValueChangeListener):Builder{
            this.listener = listener
            return this
        }
    }


    interface OnTimePickerValueChangeListener
    {
        fun onValueChange(year:String,month:String,day: String)
    }
}
