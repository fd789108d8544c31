/*
 * Shows a dialog that counts the days between two chosen dates. Tapping the start or end row opens
 * one shared wheel date picker, whose confirm button writes the picked date into startTime or
 * endTime and into the matching label. The calculate button then passes both timestamps to
 * getDateSpace and shows the result. Both dates begin as today, so the count is 0 until one is
 * changed. The fragment's window and the picker's dialog are both sized to the same width.
 */
package ej.easyjoy.calendar

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView

import ej.easyjoy.cal.constant.ViewUtils
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.FragmentTimeDialogBinding

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class TimeDialogFragment : DialogFragment() {

    /**
     * Epoch milliseconds of the chosen start date, written by onViewCreated and the picker
     * callback and read by the calculate button.
     */
    private var startTime = 0L
    private var endTime = 0L
    private var pvTime: TimePickerView? = null
    // Which end the open picker sets; the picker is built once, so its callback reads this field.
    private var pickingStart = true
    lateinit var binding: FragmentTimeDialogBinding
    /**
     * Formats dates for the start and end labels, with no time of day.
     */
    private var simpleDateFormat = SimpleDateFormat("yyyy年MM月dd日")

    // Number of whole days between the two dates, ignoring the time of day
    private fun getDateSpace(startDate: Date, endDate: Date): Int {
        // Both calendars are moved to midnight of their own day, so the hours cancel out. For
        // example, Jan 1 15:00 to Jan 3 09:00 becomes 172800 seconds, and 172800 / 3600 / 24 = 2.
        // An end date before the start gives a negative count.
        val cal1 = Calendar.getInstance()
        val cal2 = Calendar.getInstance()
        cal1.time = startDate
        cal2.time = endDate
        cal1.set(Calendar.HOUR_OF_DAY, 0)
        cal1.set(Calendar.MINUTE, 0)
        cal1.set(Calendar.SECOND, 0)
        cal2.set(Calendar.HOUR_OF_DAY, 0)
        cal2.set(Calendar.MINUTE, 0)
        cal2.set(Calendar.SECOND, 0)
        return ((cal2.time.time / 1000).toInt() - (cal1.time.time / 1000).toInt()) / 3600 / 24
    }

    @SuppressLint("InflateParams")
    private fun showDatePicker(isStartTime: Boolean) {
        pickingStart = isStartTime
        // The picker is built lazily on the first tap and reused after that, which is why the
        // callback reads pickingStart and not isStartTime.
        if (pvTime == null) {
            pvTime =
                TimePickerBuilder(activity, OnTimeSelectListener { date, v ->
                    if (pickingStart) {
                        startTime = date.time
                        // Inside the fragment this name resolves to the Fragment extension below,
                        // which looks the label up in the fragment's own view.
                        start_time_view.text = simpleDateFormat.format(startTime)
                    } else {
                        endTime = date.time
                        end_time_view.text = simpleDateFormat.format(endTime)
                    }
                })
                    .setLayoutRes(R.layout.calendar_date_picker_layout_1) { v ->
                        val rootDialog: LinearLayout = v.findViewById<LinearLayout>(R.id.root_dialog)!!
                        val confirmButton: TextView = v.findViewById<TextView>(R.id.confirm_button)!!
                        val cancelButton: TextView = v.findViewById<TextView>(R.id.cancel_button)!!
                        // An empty listener consumes taps on the picker's root layout.
                        rootDialog.setOnClickListener {}
                        confirmButton.setOnClickListener {
                            // returnData hands the wheel's current date to the
                            // OnTimeSelectListener above, and only then is the picker closed.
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
        // Every opening resets the wheels to the current moment, not to the date picked before.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        pvTime!!.setDate(calendar)
        val dialog: Dialog = pvTime!!.dialog
        // Only the confirm and cancel buttons can close the picker.
        dialog.setCancelable(false)
        val dialogWindow = dialog.window
        if (dialogWindow != null) {
            val lp = dialogWindow.attributes
            // Seven eighths of the width that ViewUtils.getMaxWidth reports, rounded down to a
            // multiple of 7 by the integer division. For example, 1080 gives 135 * 7 = 945.
            lp.width = (ViewUtils.getMaxWidth(requireActivity()) / 8) * 7
            dialogWindow.attributes = lp
        }
        pvTime!!.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The dialog already exists here, so its background can be cleared before the layout is
        // inflated.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentTimeDialogBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        val lp = window!!.attributes
        // This is set on every start, after the dialog's window exists, using the same 7/8 width
        // as the picker.
        lp.width = (ViewUtils.getMaxWidth(requireActivity()) / 8) * 7
        window.attributes = lp
        window.setBackgroundDrawableResource(R.color.transparent)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both ends default to now, so an immediate calculation shows 0 days.
        startTime = 0
        endTime = 0
        val date = Date()
        binding.startTimeView.text = simpleDateFormat.format(date)
        binding.endTimeView.text = simpleDateFormat.format(date)
        startTime = date.time
        endTime = date.time

        binding.startTimeGroup.setOnClickListener {
            showDatePicker(true)
        }

        binding.endTimeGroup.setOnClickListener {
            showDatePicker(false)
        }

        binding.calButton.setOnClickListener {
            binding.resultView.visibility = View.VISIBLE
            val days = getDateSpace(Date(startTime), Date(endTime))
            // The day count is inserted into the two_date_between string resource.
            binding.resultView.text = resources.getString(R.string.two_date_between).format(days)
        }

        binding.closeView.setOnClickListener {
            dismiss()
        }
    }
}

/**
 * Each of these lookups throws if the id is missing, because of the !!. The Fragment variants also
 * throw if the fragment has no view yet.
 */
private val Activity.start_time_view: TextView
    get() = findViewById<TextView>(R.id.start_time_view)!!

private val Activity.end_time_view: TextView
    get() = findViewById<TextView>(R.id.end_time_view)!!

private val Activity.root_dialog: LinearLayout
    get() = findViewById<LinearLayout>(R.id.root_dialog)!!

private val Fragment.start_time_view: TextView
    get() = requireView().findViewById<TextView>(R.id.start_time_view)!!

private val Fragment.end_time_view: TextView
    get() = requireView().findViewById<TextView>(R.id.end_time_view)!!

private val Fragment.root_dialog: LinearLayout
    get() = requireView().findViewById<LinearLayout>(R.id.root_dialog)!!

private val Dialog.start_time_view: TextView
    get() = findViewById<TextView>(R.id.start_time_view)!!

private val Dialog.end_time_view: TextView
    get() = findViewById<TextView>(R.id.end_time_view)!!

private val Dialog.root_dialog: LinearLayout
    get() = findViewById<LinearLayout>(R.id.root_dialog)!!
