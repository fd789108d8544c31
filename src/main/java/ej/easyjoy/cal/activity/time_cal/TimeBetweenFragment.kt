/*
 * Lets the user pick a start and an end instant through a TimeChooseFragment dialog, then breaks
 * the span between them into calendar units. A tap on either group seeds that field with the
 * current time if it is unset and opens the picker. A pick stores the millis and shows the
 * formatted date plus a lunar line built from AlkLunar and DateUtils. The calculate button needs
 * both fields set. It orders them, counts whole years and then whole months with Calendar
 * arithmetic, splits the rest into days, hours and minutes, and fills the result views with totals
 * in each unit.
 */
package ej.easyjoy.cal.activity.time_cal

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import ej.easyjoy.calendar.DateUtils
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.FragmentTimeBetweenBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class TimeBetweenFragment : Fragment() {
    lateinit var binding: FragmentTimeBetweenBinding
    /**
     * Null until the matching group is first tapped. The picker callbacks and the calculate button
     * read these, and the button does nothing while either is null.
     */
    private var startTime: Long? = null
    private var endTime: Long? = null
    /**
     * Formats picked millis for the start and end labels as year, month and day with Chinese unit
     * marks, followed by 24-hour time.
     */
    private var simpleDateFormat = SimpleDateFormat("yyyy年MM月dd日 HH:mm")

    /**
     * Opens a fresh picker dialog, preset to the given millis, as a child of this fragment; the
     * listener receives the chosen millis.
     */
    private fun showTimePicker(time: Long, onTimePickerListener: TimeChooseFragment.OnTimePickerListener) {
        val timeChooseFragment = TimeChooseFragment()
        timeChooseFragment.setPickerTime(time)
        timeChooseFragment.setOnTimePickerListener(onTimePickerListener)
        timeChooseFragment.show(childFragmentManager, "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTimeBetweenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            startTimeGroup.setOnClickListener {
                // Seeding happens on the tap itself, before any pick is made, so after one tap
                // this field is never null again for the calculate button.
                if (startTime == null) {
                    startTime = System.currentTimeMillis()
                }
                showTimePicker(startTime!!, object : TimeChooseFragment.OnTimePickerListener {
                    override fun onTimePicker(time: Long) {
                        startTime = time
                        binding.startTimeView.text = simpleDateFormat.format(startTime!!)
                        // The lunar date is built from the picked instant. Its year goes through
                        // DateUtils.getTrunkBranchYear and is shown before toString3, on a line
                        // that is made visible here.
                        val alkLunar = AlkLunar.chineseNumberYear.let{
                            AlkLunar(Date(startTime!!))
                        }
                        binding.startLunarTimeView.visibility = View.VISIBLE
                        binding.startLunarTimeView.text = "${DateUtils.getTrunkBranchYear(alkLunar.year)} ${alkLunar.toString3()}"
                    }
                })
            }
            endTimeGroup.setOnClickListener {
                // Same seeding rule as the start field.
                if (endTime == null) {
                    endTime = System.currentTimeMillis()
                }
                showTimePicker(endTime!!, object : TimeChooseFragment.OnTimePickerListener {
                    override fun onTimePicker(time: Long) {
                        endTime = time
                        binding.endTimeView.text = simpleDateFormat.format(endTime!!)
                        val alkLunar = AlkLunar.chineseNumberYear.let{
                            AlkLunar(Date(endTime!!))
                        }
                        binding.endLunarTimeView.visibility = View.VISIBLE
                        binding.endLunarTimeView.text = "${DateUtils.getTrunkBranchYear(alkLunar.year)} ${alkLunar.toString3()}"
                    }
                })
            }
            calButton.setOnClickListener {
                if (startTime == null || endTime == null) {
                    return@setOnClickListener
                }
                binding.resultGroup.visibility = View.VISIBLE
                // Equal instants skip the calendar math and fill every result view with zeros.
                if (startTime == endTime) {
                    binding.totalTimeView.text = "0年0月0小时0分"
                    binding.yearView.text = "0年"
                    binding.monthView.text = "0月"
                    binding.dayView.text = "0日"
                    binding.hourView.text = "0小时"
                    binding.minutesView.text = "0分钟"
                    binding.secondsView.text = "0秒"
                    return@setOnClickListener
                }
                var startTimeLong = startTime!!
                var endTimeLong = endTime!!
                // The swap makes the order of picks irrelevant, so the span is always measured
                // from the earlier instant to the later one.
                if (startTime!! > endTime!!) {
                    startTimeLong = endTime!!
                    endTimeLong = startTime!!
                }
                val startTimeCalendar = Calendar.getInstance().apply {
                    timeInMillis = startTimeLong
                }
                val endTimeCalendar = Calendar.getInstance().apply {
                    timeInMillis = endTimeLong
                }
                var addYear = 0
                // Each pass rebuilds the candidate from startTimeLong plus addYear years instead
                // of stepping the calendar, so month-end clamping never builds up. The loop stops
                // at the first count that reaches or passes the end; if it passed, one is taken
                // back, leaving the largest whole-year count not past the end.
                while (startTimeCalendar.timeInMillis < endTimeCalendar.timeInMillis) {
                    addYear++
                    startTimeCalendar.timeInMillis = startTimeLong
                    startTimeCalendar.add(Calendar.YEAR, addYear)
                }
                if (startTimeCalendar.timeInMillis > endTimeCalendar.timeInMillis) {
                    addYear--
                }
                startTimeCalendar.timeInMillis = startTimeLong
                startTimeCalendar.add(Calendar.YEAR, addYear)

                var addMonth = 0
                // Whole months are counted the same way on top of the whole years. Example:
                // 2020-01-31 10:00 to 2021-03-01 09:00 gives addYear 1. One month from 2021-01-31
                // clamps to 2021-02-28 10:00, still before the end; two months reaches 2021-03-31,
                // past it, so addMonth ends at 1.
                while (startTimeCalendar.timeInMillis < endTimeCalendar.timeInMillis) {
                    addMonth++
                    startTimeCalendar.timeInMillis = startTimeLong
                    startTimeCalendar.add(Calendar.YEAR, addYear)
                    startTimeCalendar.add(Calendar.MONTH, addMonth)
                }
                if (startTimeCalendar.timeInMillis > endTimeCalendar.timeInMillis) {
                    addMonth--
                }
                startTimeCalendar.timeInMillis = startTimeLong
                startTimeCalendar.add(Calendar.YEAR, addYear)
                startTimeCalendar.add(Calendar.MONTH, addMonth)
                // This is the remainder after whole years and months. In the example above it runs
                // from 2021-02-28 10:00 to 2021-03-01 09:00, which is 23 hours, so day 0, hour 23,
                // minutes 0; seconds are dropped.
                val allLeftTime = endTimeCalendar.timeInMillis - startTimeCalendar.timeInMillis
                var addDay = 24 * 60 * 60 * 1000
                val day = allLeftTime / addDay
                var leftTime = allLeftTime % addDay
                val hour = leftTime / (60 * 60 * 1000)
                leftTime = leftTime % (60 * 60 * 1000)
                val minutes = leftTime / (60 * 1000)
                binding.totalTimeView.text = "${addYear}年${addMonth}月${day}天${hour}小时${minutes}分"

                // The digit after the point is tenths of a year taken from months only, by integer
                // division, so 1 year 6 months shows 1.5. The month line uses days over 31, so 14
                // months 15 days shows 14.4.
                binding.yearView.text = "${addYear}.${addMonth * 10 / 12}年"
                binding.monthView.text = "${addYear * 12 + addMonth}.${day * 10 / 31}月"

                // These four use the whole span in millis rather than the calendar split, so 36
                // hours shows 1.5天. The seconds line truncates by integer division.
                binding.dayView.text = String.format("%.1f", (endTimeLong - startTimeLong) / (24 * 60 * 60 * 1000).toDouble()) + "天"
                binding.hourView.text = String.format("%.1f", (endTimeLong - startTimeLong) / (60 * 60 * 1000).toDouble()) + "小时"
                binding.minutesView.text =  String.format("%.1f", (endTimeLong - startTimeLong) / (60 * 1000).toDouble()) + "分钟"
                binding.secondsView.text = "${(endTimeLong - startTimeLong) / 1000}秒"
            }
        }
    }
}

/**
 * Private lookups by id that throw through the non-null assertion if no view with that id is
 * found.
 */
private val Activity.root: LinearLayout
    get() = findViewById(R.id.root)!!

private val Activity.time: TextView
    get() = findViewById(ej.easyjoy.wxpay.cn.R.id.time)!!

private val Fragment.root: LinearLayout
    get() = requireView().findViewById(R.id.root)!!

private val Fragment.time: TextView
    get() = requireView().findViewById(ej.easyjoy.wxpay.cn.R.id.time)!!

private val Dialog.root: LinearLayout
    get() = findViewById(R.id.root)!!

private val Dialog.time: TextView
    get() = findViewById(ej.easyjoy.wxpay.cn.R.id.time)!!
