/*
 * Shows a month calendar with a details panel for the selected day: the Gregorian date, the lunar
 * year, month and day from DateUtils, day-of-year and week tips, and a constellation text.
 * onViewCreated creates CalendarSync, wires the calendar listeners and click handlers, scrolls to
 * today and fills the panel. A coroutine then loads the constellation texts on the IO dispatcher
 * and fills the panel again. Selecting a day, leaving the year grid and confirming the picker
 * dialog all lead to updateViewByDate. The picker is built once in pvTime and reused. The
 * extension properties at the end look up the same view ids on an Activity, a Dialog or a
 * Fragment.
 */
package ej.easyjoy.calendar

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.haibin.calendarview.CalendarView
import ej.easyjoy.cal.constant.DarkUtils
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.cal.constant.ViewUtils
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.FragmentCalendarBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CalendarFragment : Fragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentCalendarBinding

    private var builder: TimePickerBuilder? = null
    private var calendarSync: CalendarSync? = null
    private var isLunarQuery = false
    /**
     * Built on the first showDatePicker call and kept for later calls. Its button handlers use
     * pvTime!!, which works because they only run after build() has returned and the result has
     * been stored here.
     */
    private var pvTime: TimePickerView? = null
    /**
     * These formatters use the default locale and time zone; updateViewByDate feeds them raw
     * millisecond values.
     */
    private val simpleDateFormat = SimpleDateFormat("yyyy年MM月dd日")
    private val simpleDateFormat1 = SimpleDateFormat("dd")
    private val simpleDateFormat2 = SimpleDateFormat("yyyy年MM月")
    /**
     * Starts empty and is replaced by the map loaded in onViewCreated. Until then, the
     * constellation loop in updateViewByDate matches nothing and leaves those two views unchanged.
     */
    private var constellationDetails: HashMap<String, String> = LinkedHashMap()

    /**
     * Builds the day-of-year tip from one Calendar set to the given instant. getActualMaximum
     * gives 366 in a leap year and 365 otherwise, and the 32nd day of a year shows 第32天.
     * WEEK_OF_YEAR follows the default locale's week rules.
     */
    private fun getDateTips(timeMillis: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeMillis
        return "今年合计${calendar.getActualMaximum(Calendar.DAY_OF_YEAR)}，今天是第${calendar.get(
            Calendar.DAY_OF_YEAR)}天，本周是第${calendar.get(Calendar.WEEK_OF_YEAR)}周"
    }

    /**
     * Registers three listeners on the calendar view. Each one rewrites the top labels, so
     * whichever fires last decides what they show.
     */
    private fun initCalendarListener() {
        requireView().findViewById<CalendarView>(R.id.calendarView)!!
	        .setOnYearViewChangeListener { isChange ->
            if (isChange) {
	            // Runs only when the callback passes true. It refills the panel from the current
	            // selection and makes the panel visible again, undoing the GONE that onClick sets
	            // when the year grid opens.
	            updateViewByDate(requireView().findViewById<CalendarView>(R.id.calendarView)!!.selectedCalendar)
		            requireView().findViewById<View>(R.id.date_details_group)!!.visibility = View.VISIBLE
            }
        }
        // When the year changes, CalendarSync loads that year and the top labels show only the
        // year and its trunk-branch name, not a full date. The safe call skips the load while
        // calendarSync is still null.
        requireView().findViewById<CalendarView>(R.id.calendarView)!!.setOnYearChangeListener { year ->
            calendarSync?.load(year)
            requireView().findViewById<TextView>(R.id.top_date_view)!!.text = "${year}年"
            requireView().findViewById<TextView>(R.id.top_date_lunar_view)!!.text = DateUtils.getTrunkBranchYear(year)
        }
        requireView().findViewById<CalendarView>(R.id.calendarView)!!
	        .setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {
            }

            override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar?, isClick: Boolean) {
	            // Assumes the library never passes a null calendar here; a null would throw.
	            updateViewByDate(calendar!!)
	            binding.dateDetailsGroup.visibility = View.VISIBLE
            }

        })
    }

    private fun initCalendarScheme() {
        // Created before initCalendarListener, so the year listener can already reach it. It
        // receives this fragment, the calendar view and the sync status view.
        calendarSync = CalendarSync(this, binding.calendarView, binding.calendarSyncStatus)
    }

    /**
     * A stored user flag of 1 forces dark mode. Otherwise a system flag of 1 defers to DarkUtils
     * for the activity's current mode. Any other combination returns false.
     */
    private fun isDark(): Boolean {
        var isDarkModel = false
        if (DataShare.getValue("user_dark_model") == 1) {
            isDarkModel = true
        } else if (DataShare.getValue("system_dark_model") == 1) {
            isDarkModel = DarkUtils.getDarkModeStatus(requireActivity())
        }
        return isDarkModel
    }

    private fun showDatePicker() {
        if (pvTime == null) {
            // The selection callback converts the picked Date to a java Calendar. With the year
            // grid open it scrolls only to the year; otherwise it scrolls to the exact day.
            pvTime = TimePickerBuilder(activity) { date, view ->
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = date.time
                if (requireView().findViewById<CalendarView>(R.id.calendarView)!!.isYearSelectLayoutVisible) {
                    requireView().findViewById<CalendarView>(R.id.calendarView)!!.scrollToYear(calendar.get(Calendar.YEAR))
                } else {
                    // java.util.Calendar months are zero-based, and the +1 shows that
                    // scrollToCalendar takes them one-based; January is MONTH 0 and is passed as
                    // 1.
                    requireView().findViewById<CalendarView>(R.id.calendarView)!!
	                    .scrollToCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar
                                .DAY_OF_MONTH))
                }
            }.setLayoutRes(R.layout.calendar_date_picker_layout) { view ->
                    val rootDialog = view.findViewById<LinearLayout>(R.id.root_dialog)!!
                    val confirmButton = view.findViewById<TextView>(R.id.confirm_button)!!
                    val cancelButton = view.findViewById<TextView>(R.id.cancel_button)!!
                    val dateButton = view.findViewById<LinearLayout>(R.id.date_button)!!
                    val lunarButton = view.findViewById<LinearLayout>(R.id.lunar_button)!!
                    val dateDividerView: View = view.findViewById<View>(R.id.date_divider_view)!!
                    val lunarDividerView: View = view.findViewById<View>(R.id.lunar_divider_view)!!
                    // The initial divider state matches setLunarCalendar(false) at build time: the
                    // solar tab starts active.
                    dateDividerView.visibility = View.VISIBLE
                    lunarDividerView.visibility = View.INVISIBLE
                    // Swallows clicks so they do not reach the dialog behind
                    rootDialog.setOnClickListener {

                    }
                    confirmButton.setOnClickListener {
	                    // returnData delivers the wheel selection to the callback above before the
	                    // dialog closes.
	                    pvTime!!.returnData()
	                    pvTime!!.dismiss()
                    }
                    cancelButton.setOnClickListener {
	                    pvTime!!.dismiss()
                    }
                    dateButton.setOnClickListener {
	                    // The date and lunar tabs switch the wheels between calendar modes and
	                    // move the divider under the active tab.
	                    pvTime!!.setLunarCalendar(false)
                        dateDividerView.visibility = View.VISIBLE
                        lunarDividerView.visibility = View.INVISIBLE
                    }
                    lunarButton.setOnClickListener {
	                    pvTime!!.setLunarCalendar(true)
                        dateDividerView.visibility = View.INVISIBLE
                        lunarDividerView.visibility = View.VISIBLE
                    }
            }.setLunarCalendar(false).isCyclic(true).isDialog(true).build()
        }
        // Presets the picker to the calendar view's current selection on every show, not only on
        // the first build.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = requireView().findViewById<CalendarView>(R.id.calendarView)!!.selectedCalendar.timeInMillis
	    pvTime!!.setDate(calendar)
	    val dialog = pvTime!!.dialog
        // Not cancelable, so back presses and outside taps do not close it; only confirm or cancel
        // do.
        dialog.setCancelable(false)
	    val window = dialog.window
        window?.let {
            val params = it.attributes
            // Integer division happens before the multiply, so a 1080 px maximum gives 108 × 9 +
            // 30 = 1002 px.
            params.width = ViewUtils.getMaxWidth(requireActivity()) / 10 * 9 + 30
            it.attributes = params
        }
	    pvTime!!.show()
    }

	/**
	 * Writes every panel label from one library Calendar. Gregorian fields come from timeInMillis,
	 * and lunar fields come from lunarCalendar.
	 */
	private fun updateViewByDate(calendar: com.haibin.calendarview.Calendar) {
        requireView().findViewById<TextView>(R.id.top_date_view)!!.text = simpleDateFormat.format(calendar.timeInMillis)
        requireView().findViewById<TextView>(R.id.top_date_lunar_view)!!.let {
            // Uses the lunar year, which can differ from the Gregorian year for days before the
            // lunar new year.
            it.text = DateUtils.getTrunkBranchYear(calendar.lunarCalendar.year)
        }
        requireView().findViewById<TextView>(R.id.choose_day_view)!!.text = simpleDateFormat1.format(calendar.timeInMillis)
        requireView().findViewById<TextView>(R.id.lunar_date_1_view)!!.text =
	        DateUtils.getTrunkBranchYear(calendar.lunarCalendar.year) + " " +
			        DateUtils.getTrunkBranchMonth(calendar.lunarCalendar.year, calendar.lunarCalendar.month)
        requireView().findViewById<TextView>(R.id.date_1_view)!!.text = "公历" + simpleDateFormat2.format(calendar.timeInMillis)
        requireView().findViewById<TextView>(R.id.lunar_date_view)!!.text =
	        "农历" + DateUtils.getLunarMonth(calendar.lunarCalendar.month) + DateUtils.getLunarDay(calendar.lunarCalendar.day)
		requireView().findViewById<TextView>(R.id.item_date_tips_view)!!.text = getDateTips(calendar.timeInMillis)

        // Takes the first key, in the map's iteration order, that contains the constellation name,
        // then shows that key and its text. If nothing matches, the previous constellation stays
        // on screen.
        val constellationName = DateUtils.getConstellations(Date(calendar.timeInMillis))
        for (key in constellationDetails.keys) {
            if (key.contains(constellationName)) {
                requireView().findViewById<TextView>(R.id.constellation_view)!!.text = key
                requireView().findViewById<TextView>(R.id.constellation_details_view)!!.text = constellationDetails[key]
                break
            }
        }
    }

    /**
     * Identifies the clicked view by comparing it with lookups by id; only the four views
     * registered in onViewCreated reach here.
     */
    override fun onClick(v: View?) {
        if (v == requireView().findViewById<View>(R.id.date_view_change_view)!!) {
            val calendarView = requireView().findViewById<CalendarView>(R.id.calendarView)!!
            // Toggles the year grid. Opening it hides the details panel and reduces the top label
            // to the year. Closing it shows the panel again, and the year-view listener refills
            // it.
            if (calendarView.isYearSelectLayoutVisible) {
	            calendarView.closeYearSelectLayout()
                binding.dateDetailsGroup.visibility = View.VISIBLE
            } else {
	            calendarView.showYearSelectLayout(calendarView.selectedCalendar.year)
                binding.topDateView.text = "${calendarView.selectedCalendar.year}年"
                binding.dateDetailsGroup.visibility = View.GONE
            }
        } else if (v == requireView().findViewById<View>(R.id.back_today_view)!!) {
            val calendarView = requireView().findViewById<CalendarView>(R.id.calendarView)!!
            // With the year grid open, only the year is scrolled to; otherwise the view scrolls to
            // today.
            if (calendarView.isYearSelectLayoutVisible) {
                val today = Calendar.getInstance()
                calendarView.scrollToYear(today.get(Calendar.YEAR))
            } else {
	            calendarView.scrollToCurrent()
            }
        } else if (v == requireView().findViewById<View>(R.id.top_date_group)!!) {
            showDatePicker()
        } else if (v == requireView().findViewById<View>(R.id.query_date_view)!!) {
            // Opens the time dialog through the child fragment manager under the tag "time".
            TimeDialogFragment().show(childFragmentManager, "time")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates from the fragment's own layoutInflater rather than the inflater parameter.
        // Inflation is not attached to the container, so the returned root is added by the
        // fragment system.
        binding = FragmentCalendarBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The IO block uses the application context rather than the fragment, and the coroutine is
        // tied to the view lifecycle, so it is cancelled when the view is destroyed.
        val applicationContext = requireContext().applicationContext
        // Load the constellation texts off the main thread, then refresh the details
        viewLifecycleOwner.lifecycleScope.launch {
            // lifecycleScope runs on the main thread, so the code after launch, including the call
            // at 225, normally runs before this load finishes.
            constellationDetails = withContext(Dispatchers.IO) {
                DateUtils.getConstellationDetails(applicationContext!!)
            }
            // Fills the panel again once the constellation texts exist, because the earlier fill
            // ran against an empty map.
            updateViewByDate(binding.calendarView.selectedCalendar)
        }
        // CalendarSync has to exist before the listeners that call it are registered.
        initCalendarScheme()
        initCalendarListener()

        requireView().findViewById<View>(R.id.date_view_change_view)!!.setOnClickListener(this)
        requireView().findViewById<View>(R.id.back_today_view)!!.setOnClickListener(this)
        requireView().findViewById<View>(R.id.top_date_group)!!.setOnClickListener(this)
        requireView().findViewById<View>(R.id.query_date_view)!!.setOnClickListener(this)

	    // Selects today before reading selectedCalendar, so the first fill shows today.
	    requireView().findViewById<CalendarView>(R.id.calendarView)!!.scrollToCurrent()
        val selectedCalendar = requireView().findViewById<CalendarView>(R.id.calendarView)!!.selectedCalendar
	    updateViewByDate(selectedCalendar)

        // A true result loads the drawables without the _dark suffix, and false loads the _dark
        // ones.
        if (isDark()) {
            requireView().findViewById<ImageView>(R.id.date_view_change_image_view)!!.setImageResource(R.drawable.date_view_change_image)
            requireView().findViewById<ImageView>(R.id.query_date_image_view)!!.setImageResource(R.drawable.query_time_image)
        } else {
            requireView().findViewById<ImageView>(R.id.date_view_change_image_view)!!.setImageResource(R.drawable.date_view_change_image_dark)
            requireView().findViewById<ImageView>(R.id.query_date_image_view)!!.setImageResource(R.drawable.query_time_image_dark)
        }
    }
}

/**
 * Each access runs a fresh findViewById on the activity's content, and !! throws
 * NullPointerException when the id is absent.
 */
private val Activity.calendarView:CalendarView
    get() {return findViewById<CalendarView>(R.id.calendarView)!!}
private val Activity.top_date_group:LinearLayout
    get() {return findViewById<LinearLayout>(R.id.top_date_group)!!}
private val Activity.top_date_view:TextView
    get() {return findViewById<TextView>(R.id.top_date_view)!!}
private val Activity.top_date_lunar_view:TextView
    get() {return findViewById<TextView>(R.id.top_date_lunar_view)!!}
private val Activity.date_view_change_view: FrameLayout
    get() {return findViewById<FrameLayout>(R.id.date_view_change_view)!!}
private val Activity.date_view_change_image_view: ImageView
    get() {return findViewById<ImageView>(R.id.date_view_change_image_view)!!}
private val Activity.date_details_group:LinearLayout
    get() {return findViewById<LinearLayout>(R.id.date_details_group)!!}
private val Activity.date_1_view:TextView
    get() {return findViewById<TextView>(R.id.date_1_view)!!}
private val Activity.lunar_date_1_view:TextView
    get() {return findViewById<TextView>(R.id.lunar_date_1_view)!!}
private val Activity.item_date_tips_view: TextView
    get() {return findViewById<TextView>(R.id.item_date_tips_view)!!}
private val Activity.constellation_view:TextView
    get() {return findViewById<TextView>(R.id.constellation_view)!!}
private val Activity.constellation_details_view:TextView
    get() {return findViewById<TextView>(R.id.constellation_details_view)!!}
private val Activity.query_date_view:FrameLayout
    get() {return findViewById<FrameLayout>(R.id.query_date_view)!!}
private val Activity.query_date_image_view:ImageView
    get() {return findViewById<ImageView>(R.id.query_date_image_view)!!}
private val Activity.choose_day_view:TextView
    get() {return findViewById<TextView>(R.id.choose_day_view)!!}
private val Activity.lunar_date_view:TextView
    get() {return findViewById<TextView>(R.id.lunar_date_view)!!}
private val Activity.back_today_view:LinearLayout
    get() {return findViewById<LinearLayout>(R.id.back_today_view)!!}
/**
 * Same lookups against the dialog's content view; they throw if the dialog has no such id.
 */
private val Dialog.calendarView:CalendarView
    get() {return findViewById<CalendarView>(R.id.calendarView)!!}
private val Dialog.top_date_group:LinearLayout
    get() {return findViewById<LinearLayout>(R.id.top_date_group)!!}
private val Dialog.top_date_view:TextView
    get() {return findViewById<TextView>(R.id.top_date_view)!!}
private val Dialog.top_date_lunar_view:TextView
    get() {return findViewById<TextView>(R.id.top_date_lunar_view)!!}
private val Dialog.date_view_change_view: FrameLayout
    get() {return findViewById<FrameLayout>(R.id.date_view_change_view)!!}
private val Dialog.date_view_change_image_view: ImageView
    get() {return findViewById<ImageView>(R.id.date_view_change_image_view)!!}
private val Dialog.date_details_group:LinearLayout
    get() {return findViewById<LinearLayout>(R.id.date_details_group)!!}
private val Dialog.date_1_view:TextView
    get() {return findViewById<TextView>(R.id.date_1_view)!!}
private val Dialog.lunar_date_1_view:TextView
    get() {return findViewById<TextView>(R.id.lunar_date_1_view)!!}
private val Dialog.item_date_tips_view: TextView
    get() {return findViewById<TextView>(R.id.item_date_tips_view)!!}
private val Dialog.constellation_view:TextView
    get() {return findViewById<TextView>(R.id.constellation_view)!!}
private val Dialog.constellation_details_view:TextView
    get() {return findViewById<TextView>(R.id.constellation_details_view)!!}
private val Dialog.query_date_view:FrameLayout
    get() {return findViewById<FrameLayout>(R.id.query_date_view)!!}
private val Dialog.query_date_image_view:ImageView
    get() {return findViewById<ImageView>(R.id.query_date_image_view)!!}
private val Dialog.choose_day_view:TextView
    get() {return findViewById<TextView>(R.id.choose_day_view)!!}
private val Dialog.lunar_date_view:TextView
    get() {return findViewById<TextView>(R.id.lunar_date_view)!!}
private val Dialog.back_today_view:LinearLayout
    get() {return findViewById<LinearLayout>(R.id.back_today_view)!!}
/**
 * Same lookups through requireView(), which throws IllegalStateException before onCreateView has
 * returned a view or after the view is destroyed.
 */
private val Fragment.calendarView:CalendarView
    get() {return requireView().findViewById<CalendarView>(R.id.calendarView)!!}
private val Fragment.top_date_group:LinearLayout
    get() {return requireView().findViewById<LinearLayout>(R.id.top_date_group)!!}
private val Fragment.top_date_view:TextView
    get() {return requireView().findViewById<TextView>(R.id.top_date_view)!!}
private val Fragment.top_date_lunar_view:TextView
    get() {return requireView().findViewById<TextView>(R.id.top_date_lunar_view)!!}
private val Fragment.date_view_change_view: FrameLayout
    get() {return requireView().findViewById<FrameLayout>(R.id.date_view_change_view)!!}
private val Fragment.date_view_change_image_view: ImageView
    get() {return requireView().findViewById<ImageView>(R.id.date_view_change_image_view)!!}
private val Fragment.date_details_group:LinearLayout
    get() {return requireView().findViewById<LinearLayout>(R.id.date_details_group)!!}
private val Fragment.date_1_view:TextView
    get() {return requireView().findViewById<TextView>(R.id.date_1_view)!!}
private val Fragment.lunar_date_1_view:TextView
    get() {return requireView().findViewById<TextView>(R.id.lunar_date_1_view)!!}
private val Fragment.item_date_tips_view: TextView
    get() {return requireView().findViewById<TextView>(R.id.item_date_tips_view)!!}
private val Fragment.constellation_view:TextView
    get() {return requireView().findViewById<TextView>(R.id.constellation_view)!!}
private val Fragment.constellation_details_view:TextView
    get() {return requireView().findViewById<TextView>(R.id.constellation_details_view)!!}
private val Fragment.query_date_view:FrameLayout
    get() {return requireView().findViewById<FrameLayout>(R.id.query_date_view)!!}
private val Fragment.query_date_image_view:ImageView
    get() {return requireView().findViewById<ImageView>(R.id.query_date_image_view)!!}
private val Fragment.choose_day_view:TextView
    get() {return requireView().findViewById<TextView>(R.id.choose_day_view)!!}
private val Fragment.lunar_date_view:TextView
    get() {return requireView().findViewById<TextView>(R.id.lunar_date_view)!!}
private val Fragment.back_today_view:LinearLayout
    get() {return requireView().findViewById<LinearLayout>(R.id.back_today_view)!!}
