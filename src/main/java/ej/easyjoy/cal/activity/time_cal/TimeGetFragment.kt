/*
 * Adds or subtracts an amount of hours, minutes or seconds to or from a chosen start time. The
 * start time comes from a TimeChooseFragment sheet, the unit from a popup, and the direction from
 * an operator icon. These choices are stored in fields and read only when the calculate button is
 * pressed. The button shows the result both in the Gregorian format and as a lunar line.
 */
package ej.easyjoy.cal.activity.time_cal

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow

import androidx.fragment.app.Fragment

import ej.easyjoy.calendar.DateUtils
import ej.easyjoy.titlebar.CustomPopupWindow
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.FragmentTimeGetBinding
import ej.easyjoy.wxpay.cn.databinding.TimeCalUnitPopupLayoutBinding

import java.text.SimpleDateFormat
import java.util.Date

class TimeGetFragment : Fragment() {

    lateinit var binding: FragmentTimeGetBinding
    private var timeUnitPopup: PopupWindow? = null
    /**
     * 0 means hours, 1 minutes and 2 seconds. The same codes drive the unit label, the popup
     * buttons and the multiplier used in the calculation.
     */
    private var unit:Int = 0
    /**
     * Stays null until the picker is first opened; while it is null, the calculate button does
     * nothing.
     */
    var startTime:Long? = null
    var simpleDateFormat = SimpleDateFormat("yyyy年MM月dd日 HH:mm") //实例化一个SimpleDateFormat对象
    /**
     * Decides the sign of the offset and the operator icon.
     */
    private var isAdd = true
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTimeGetBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            startTimeGroup.setOnClickListener {
                // The start time is set to now before the sheet opens, so even if the sheet is
                // cancelled, calculation later uses that moment.
                if(startTime==null)  {
                    startTime = System.currentTimeMillis()
                }
                showTimePicker(startTime!!,object: TimeChooseFragment.OnTimePickerListener {
                    override fun onTimePicker(time: Long) {
                        // Each confirmed pick replaces the start time and shows its lunar label,
                        // which may have been hidden before.
                        this@TimeGetFragment.startTime = time
                        startTimeView.text = simpleDateFormat.format(startTime)
                        val cal = AlkLunar.chineseNumberYear
                        val alkLunar = AlkLunar(Date(startTime!!))
                        startLunarTimeView.visibility = View.VISIBLE
                        startLunarTimeView.text = DateUtils.getTrunkBranchYear(alkLunar.year) +" "+ alkLunar.toString3()
                    }
                })
            }
            // Restores the icon to match the kept direction when the view is created again.
            if(isAdd) {
                timeOperatorView.setImageResource(R.drawable.time_cal_operator_add_image)
            } else {
                timeOperatorView.setImageResource(R.drawable.time_cal_operator_sub_image)
            }
            timeOperatorView.setOnClickListener {
                isAdd = !isAdd
                if(isAdd) {
                    timeOperatorView.setImageResource(R.drawable.time_cal_operator_add_image)
                } else {
                    timeOperatorView.setImageResource(R.drawable.time_cal_operator_sub_image)
                }
            }
            when(unit) {
                0->timeUnitView.text = "时"
                1->timeUnitView.text = "分"
                2->timeUnitView.text = "秒"
            }

            timeUnitGroup.setOnClickListener {
                showTimeUnitPopup(timeUnitView)
            }
            calButton.setOnClickListener {
                if(startTime==null) {
                    return@setOnClickListener
                }
                hideSoftKeyBoard(timeUnitView)
                // Empty or non-numeric input ends the click quietly with no result shown.
                val addTime = timeValueView.text.toString().toLongOrNull() ?: return@setOnClickListener
                var long = 0L
                // The value is converted to milliseconds in Long arithmetic; for example, 2 hours
                // becomes 2*60*60*1000 = 7,200,000.
                long = when(unit) {
                    0->addTime*60*60*1000
                    1->addTime*60*1000
                    2->addTime*1000
                    else->0
                }
                // For example, subtracting 90 minutes moves the start time back by 5,400,000 ms.
                val resultTime = if(isAdd) {
                    startTime!!+long
                } else {
                    startTime!!-long
                }
                try {
                    resultGroup.visibility = View.VISIBLE
                    resultTimeView.text = simpleDateFormat.format(resultTime)
                    val alkLunar = AlkLunar(Date(resultTime))
                    resultLunarView.text = DateUtils.getTrunkBranchYear(alkLunar.year) +" "+ alkLunar.toString3()
                } catch (e:Exception){

                }
            }
        }
    }
    /**
     * Uses the window token of the given view so the keyboard from the amount field is closed
     * before the result appears.
     */
    private fun hideSoftKeyBoard(view: View) {
        val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
    /**
     * A new sheet is made for each tap and seeded with the current start time, then shown on this
     * fragment's child manager.
     */
    private fun showTimePicker(time:Long,onTimePickerListener: TimeChooseFragment.OnTimePickerListener) {
        val dialog= TimeChooseFragment()
        dialog.setPickerTime(time)
        dialog.setOnTimePickerListener(onTimePickerListener)
        dialog.show(childFragmentManager,"")
    }
    private fun showTimeUnitPopup(view:View) {
        // The popup is inflated once and reused; its buttons store the unit code, update the label
        // and then close it.
        if(timeUnitPopup==null) {
            val popupBinding = TimeCalUnitPopupLayoutBinding.inflate(LayoutInflater.from(requireActivity()),null,false)
            timeUnitPopup = CustomPopupWindow(requireActivity(),popupBinding.root,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
            timeUnitPopup!!.contentView = popupBinding.root
            popupBinding.run {
                hourButton.setOnClickListener {
                    unit = 0
                    binding.timeUnitView.text = "时"
                    timeUnitPopup!!.dismiss()
                }
                minuteButton.setOnClickListener {
                    unit = 1
                    binding.timeUnitView.text = "分"
                    timeUnitPopup!!.dismiss()
                }
                secondButton.setOnClickListener {
                    unit = 2
                    binding.timeUnitView.text = "秒"
                    timeUnitPopup!!.dismiss()
                }
            }
        }
        // The popup opens anchored just below the unit label.
        timeUnitPopup!!.showAsDropDown(view)
    }
}
