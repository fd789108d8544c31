/*
 * Shows a dialog where the user picks a start date and an end date and sees the number of days
 * between them. Both dates begin at today. Tapping either date label opens one shared wheel date
 * picker, and a flag tells the picker's confirm callback which of the two dates to update. The
 * calculate button passes the two stored millisecond values to getDateSpace and puts the result
 * into a formatted string resource.
 */
package com.lemon.clock.ui.calendar

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import ej.easyjoy.cal.constant.ViewUtils
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.FragmentTimeDialogBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class TimeDialogFragment : DialogFragment() {

    lateinit var binding: FragmentTimeDialogBinding

    /**
     * Formats a date as year, month and day with Chinese unit characters. It is used both for the
     * initial labels and for the labels the picker updates.
     */
    private var simpleDateFormat = SimpleDateFormat("yyyy年MM月dd日")

    private var pvTime: TimePickerView? = null

    /**
     * The picker and its callback are built only once, so the callback reads this field on each
     * selection instead of using the isStart value it was created with.
     */
    private var pickingStart = true

    /**
     * The chosen start and end dates, in epoch milliseconds.
     */
    private var startTime = 0L

    private var endTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A transparent window background lets the layout's own background and shape show through.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentTimeDialogBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startTime = 0
        endTime = 0
        // Both dates start at the current moment, so pressing calculate before picking anything
        // shows 0.
        binding.apply {
            val date = Date()
            startTimeView.text = simpleDateFormat.format(date)
            endTimeView.text = simpleDateFormat.format(date)
            startTime = date.time
            endTime = date.time
            startTimeView.setOnClickListener {
                showDatePicker(true)
            }
            endTimeView.setOnClickListener {
                showDatePicker(false)
            }
            calButton.setOnClickListener {
                resultView.visibility = View.VISIBLE
                // The dates are not ordered first, so an end date before the start date gives a
                // negative count.
                val space = getDateSpace(Date(startTime), Date(endTime))
                resultView.text = String.format(resources.getString(R.string.two_date_between), space).toString()
            }
            closeView.setOnClickListener {
                this@TimeDialogFragment.dismiss()
            }
        }
    }

    private fun showDatePicker(isStart: Boolean) {
        pickingStart = isStart
        // The picker is created lazily on first use and reused after that.
        if (pvTime == null) {
            pvTime = TimePickerBuilder(
                activity
            ) { date, v -> // 选中事件回调
                if (pickingStart) {
                    startTime = date.time
                    view!!.findViewById<TextView>(R.id.start_time_view).text =
                        simpleDateFormat.format(startTime)
                } else {
                    endTime = date.time
                    view!!.findViewById<TextView>(R.id.end_time_view).text =
                        simpleDateFormat.format(endTime)
                }
            }.setLayoutRes(R.layout.calendar_date_picker_layout_1) { v ->
                val root_dialog = v.findViewById<LinearLayout>(R.id.root_dialog)
                val im = v.findViewById<TextView>(ej.easyjoy.multicalculator.cn.R.id.im)
                val cancelButton = v.findViewById<TextView>(R.id.cancel_button)
                // The empty listener makes the root clickable, so taps on it are consumed and do
                // not fall through.
                root_dialog.setOnClickListener {  }
                im.setOnClickListener {
                    // returnData sends the currently selected wheel date to the selection callback
                    // above, and then the picker closes.
                    pvTime!!.returnData()
                    pvTime!!.dismiss()
                }
                cancelButton.setOnClickListener {
                    pvTime!!.dismiss()
                }
            }
                .setLunarCalendar(false)
                .isCyclic(true)
                .isDialog(true)
                .build()
        }

        // The picker always opens at today, not at the date picked before.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        pvTime!!.setDate(calendar)
        val pickerDialog = pvTime!!.dialog
        // The dialog cannot be cancelled, so only the confirm and cancel buttons close it.
        pickerDialog.setCancelable(false)
        val window = pickerDialog.window
        if (window != null) {
            var params = window.attributes
            // The division runs before the multiplication, so a width of 1080 gives 135 × 7 = 945.
            params.width = ViewUtils.getMaxWidth(requireActivity()) / 8 * 7 // 宽度
            window.attributes = params
        }
        pvTime!!.show()
    }

    internal fun getDateSpace(date1: Date?, date2: Date?): Int {
        var space = 0
        val cal1 = Calendar.getInstance()
        val cal2 = Calendar.getInstance()
        // Example: 10 March 23:00 and 11 March 01:00 both become midnight, so the difference is
        // 86400 seconds, which is 1 day.
        cal1.time = date1
        cal2.time = date2

        //设置时、分、秒均为0
        cal1[Calendar.HOUR_OF_DAY] = 0
        cal1[Calendar.MINUTE] = 0
        cal1[Calendar.SECOND] = 0
        cal2[Calendar.HOUR_OF_DAY] = 0
        cal2[Calendar.MINUTE] = 0
        cal2[Calendar.SECOND] = 0

        //得到两个日期相差天数
        space = ((cal2.time.time / 1000).toInt() - (cal1.time.time / 1000).toInt()) / 3600 / 24
        return space
    }

    override fun onStart() {
        super.onStart()
        //设置背景
        var params = dialog!!.window!!.attributes    //获取dialog当前的布局参数
        // The dialog takes seven eighths of the width, the same as the picker.
        params.width = ViewUtils.getMaxWidth(requireActivity()) / 8 * 7 // 宽度
        dialog!!.window!!.attributes = params     //设置生效
        dialog!!.window!!.setBackgroundDrawableResource(R.color.transparent)

    }
}
