package ej.easyjoy.age

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import ej.easyjoy.cal.activity.time_cal.AlkLunar
import ej.easyjoy.cal.activity.time_cal.TimeChooseFragment
import ej.easyjoy.calendar.DateUtils
import ej.easyjoy.wxpay.cn.databinding.FragmentAgeCalBinding
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The age tool's input: the birthday and the day to count to (today unless picked), both through
 * the time picker, then AgeCalResultActivity with the extras "birthday" and "calTime".
 */
class AgeCalFragment : Fragment() {

    lateinit var binding: FragmentAgeCalBinding
    var birthday: Long? = null
    var calTime: Long = System.currentTimeMillis()
    private val simpleDateFormat = SimpleDateFormat("yyyy年MM月dd日 HH:mm")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAgeCalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            startLunarTimeView.visibility = View.GONE
            showCalTime()
            startTimeGroup.setOnClickListener {
                showTimePicker(birthday ?: System.currentTimeMillis()) { time ->
                    birthday = time
                    startTimeView.text = simpleDateFormat.format(time)
                    startLunarTimeView.visibility = View.VISIBLE
                    startLunarTimeView.text = lunarText(time)
                }
            }
            endTimeGroup.setOnClickListener {
                showTimePicker(calTime) { time ->
                    calTime = time
                    showCalTime()
                }
            }
            backTodayView.setOnClickListener {
                calTime = System.currentTimeMillis()
                showCalTime()
            }
            calButton.setOnClickListener { calculate() }
        }
    }

    /** Opens the result screen; a missing birthday or one after the counting day is refused. */
    fun calculate() {
        val birth = birthday
        if (birth == null) {
            Toast.makeText(requireContext(), "请选择出生日期", Toast.LENGTH_SHORT).show()
            return
        }
        if (birth > calTime) {
            Toast.makeText(requireContext(), "出生日期不能晚于计算日期", Toast.LENGTH_SHORT).show()
            return
        }
        val intent = Intent(requireContext(), AgeCalResultActivity::class.java)
        intent.putExtra("birthday", birth)
        intent.putExtra("calTime", calTime)
        startActivity(intent)
    }

    private fun showCalTime() {
        binding.endTimeView.text = simpleDateFormat.format(calTime)
        binding.endLunarTimeView.text = lunarText(calTime)
    }

    private fun lunarText(time: Long): String {
        val alkLunar = AlkLunar(Date(time))
        return DateUtils.getTrunkBranchYear(alkLunar.year) + " " + alkLunar.toString3()
    }

    private fun showTimePicker(time: Long, onPicked: (Long) -> Unit) {
        val timeChooseFragment = TimeChooseFragment()
        timeChooseFragment.setPickerTime(time)
        timeChooseFragment.setOnTimePickerListener(object : TimeChooseFragment.OnTimePickerListener {
            override fun onTimePicker(time: Long) {
                onPicked(time)
            }
        })
        timeChooseFragment.show(childFragmentManager, "")
    }
}
