/*
 * Shows a bottom-sheet dialog in which the user picks a date and time, from year down to minute,
 * on a wheel picker built inside the sheet's own layout. Callers set the starting time, whether
 * the solar/lunar switch is visible, and a listener, all before the dialog is shown. onViewCreated
 * then fills in defaults, chooses a light or dark background and builds the picker. Each scroll
 * updates pickerTime and the two text labels. Confirm hands the final time to the listener, and a
 * mode switch rebuilds the picker from the last scrolled time.
 */
package ej.easyjoy.cal.activity.time_cal

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ej.easyjoy.cal.constant.DarkUtils
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.calendar.DateUtils
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.FragmentTimeChooseDialogLayoutBinding

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class TimeChooseFragment : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView; the binding getter below throws if it is read before that.
     */
    private var _binding: FragmentTimeChooseDialogLayoutBinding? = null
    private var pvTime: TimePickerView? = null
    private var onTimePickerListener: OnTimePickerListener? = null
    /**
     * Private and never assigned in this class, so the first picker built in onViewCreated always
     * uses the solar layout.
     */
    private var isLunarMode = false
    /**
     * Unwrapped with !! in initDatePicker, so onViewCreated must set it before the first build.
     */
    private var mainBgColor: Int? = null
    /**
     * Epoch milliseconds. It holds the preset value, then each scrolled value, then the confirmed
     * one, and it carries the selection across mode rebuilds.
     */
    private var pickerTime: Long? = null
    private var showLunarChangeMode = false
    /**
     * HH is the 24-hour field, so two in the afternoon shows as 14; the year, month and day are
     * followed by their Chinese unit characters.
     */
    private var simpleDateFormat = SimpleDateFormat("yyyy年MM月dd日 HH:mm") //实例化一个SimpleDateFormat对象

    private val binding get() = _binding!!
    @SuppressLint("SetTextI18n")
    private fun initDatePicker(isLunar: Boolean) {
        // The lunar and solar modes use different wheel layouts, and the lunar flag passed later
        // must match the layout chosen here.
        val layoutID = if(isLunar) {
            R.layout.time_cal_lunar_time_picker_layout
        } else {
            R.layout.time_cal_time_picker_layout
        }
        // The same container is reused every time the mode changes, so old picker views must be
        // cleared first or they would stack.
        binding.timePickerView.removeAllViews()//防止重复加载
        // The range runs from year 1900 to year 2049; all other fields come from the current
        // moment.
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = 1900
        val calendar2 = Calendar.getInstance()
        calendar2[Calendar.YEAR] = 2049
        // Runs when the picker returns its data, as the confirm button asks it to, and passes the
        // chosen date on to the listener.
        val pvTimeBuilder = TimePickerBuilder(activity) { date, v ->
            pickerTime = date.time
            onTimePickerListener?.onTimePicker(pickerTime!!)
        }
            //年月日时分秒 的显示与否
            .setType(booleanArrayOf(true, true, true, true, true, false))
            .setRangDate(calendar, calendar2)
            .setTimeSelectChangeListener { date: Date ->
                pickerTime = date.time
                // Scrolling only refreshes these labels; the listener is not told until confirm.
                binding.timeView.text= simpleDateFormat.format(date)
                val alkLunar = AlkLunar(date)
                binding.lunarTimeView.text = DateUtils.getTrunkBranchYear(alkLunar.year) + alkLunar.toString3()
            }
            .setDecorView(binding.timePickerView)
        pvTimeBuilder.setBgColor(mainBgColor!!)
            .setTitleBgColor(mainBgColor!!)
            .setLayoutRes(layoutID) {
                    // 拦截点击，避免点击选择器区域时触发外层事件
                    it.findViewById<LinearLayout>(R.id.root_dialog).setOnClickListener {

                    }
            }
            .setLunarCalendar(isLunar)
            .isCyclic(true)
            .isDialog(false)
        // After building, the picker is seeded from pickerTime, so switching modes keeps whatever
        // time was last scrolled to.
        pvTime = pvTimeBuilder.build()

        val calendar3 = Calendar.getInstance()
        calendar3.setTimeInMillis(pickerTime!!)
        pvTime!!.setDate(calendar3)
        pvTime!!.show()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTimeChooseDialogLayoutBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onStart() {
        // The sheet container exists only once the dialog is showing, so the sizing is done here
        // and not in onCreateView.
        super.onStart()
        //配置dialog显示的宽高
        val dialog = dialog
        val window = dialog!!.window
        val windowM = requireActivity().windowManager
        val d = DisplayMetrics()  //获取窗口高度
        val display = windowM.defaultDisplay
        display.getMetrics(d)
        // This is the Material bottom-sheet container. Clearing its background lets the layout's
        // own colour show through.
        val bottomSheet = window!!.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet.setBackgroundResource(R.color.transparent)
        val layoutParams = bottomSheet.layoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT  //宽度充满
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT //高度自适应
        bottomSheet.layoutParams = layoutParams
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // Because the sheet is not hideable, swiping down cannot hide it; only the buttons or
        // other dismiss paths close it.
        behavior.setHideable(false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The user's own setting of 1 forces dark mode. Otherwise dark mode applies only when the
        // follow-system setting is 1 and the device reports dark.
        var isDarkMode = DataShare.getValue("user_dark_model") == 1
        if (!isDarkMode) {
            val isSystemDarkMode = DataShare.getValue("system_dark_model") == 1
            if (isSystemDarkMode && DarkUtils.getDarkModeStatus(requireContext())) {
                isDarkMode = true
            }
        }
        mainBgColor = resources.getColor(R.color.white)
        if (isDarkMode) {
            mainBgColor = resources.getColor(R.color.main_bg_color_dark)
        }
        binding.run {
            // If no time was preset through setPickerTime, the picker opens at the current moment.
            if(pickerTime==null) {
                pickerTime = System.currentTimeMillis()
            }
            timeView.text = simpleDateFormat.format(pickerTime)
            val cal = AlkLunar.chineseNumberYear
            val alkLunar = AlkLunar(Date(pickerTime!!))
            lunarTimeView.text = DateUtils.getTrunkBranchYear(alkLunar.year) + alkLunar.toString3()
            initDatePicker(isLunarMode)
            confirmButton.setOnClickListener {
                // Asks the picker for its selection, which runs the builder callback and the
                // listener before the sheet closes.
                pvTime?.returnData()
                dismiss()
            }
            cancelButton.setOnClickListener {
                dismiss()
            }
            dateModeView.setOnClickListener {
                dateModeDividerView.visibility = View.VISIBLE
                lunarModeDividerView.visibility = View.GONE
                initDatePicker(false)
            }
            lunarModeView.setOnClickListener {
                dateModeDividerView.visibility = View.GONE
                lunarModeDividerView.visibility = View.VISIBLE
                initDatePicker(true)
            }
            // Reads the flag only once, here, so setShowLunarChangeMode must be called before the
            // view is created.
            if(showLunarChangeMode) {
                dateModeChangeGroup.visibility = View.VISIBLE
            } else {
                dateModeChangeGroup.visibility = View.GONE
            }
        }
    }
    /**
     * Calling this after the view exists does not move the picker; it only changes the stored
     * value.
     */
    fun setPickerTime(time:Long){
        this.pickerTime = time
    }
    fun setShowLunarChangeMode(showLunarChangeMode: Boolean) {
        this.showLunarChangeMode = showLunarChangeMode
    }
    fun setOnTimePickerListener(onTimePickerListener: OnTimePickerListener) {
        this.onTimePickerListener = onTimePickerListener
    }

    /**
     * Receives the confirmed selection as epoch milliseconds.
     */
    interface OnTimePickerListener {
        fun onTimePicker(time: Long)
    }
}
