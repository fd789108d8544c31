/*
 * Marks holiday and workday days on a calendar view for the selected year and its neighbours,
 * first from local data and then after a refresh. The constructor hooks the status label and month
 * changes to load, which cancels the previous job, renders local marks, and, only with privacy
 * consent, refreshes the year, renders again, then refreshes adjacent years.
 */
package ej.easyjoy.calendar

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import ej.easyjoy.account.AccountConfig
import ej.easyjoy.wxpay.cn.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import remotedata.NmCalendarStatus

/** Shows holiday and workday marks in the calendar and refreshes them from [CalendarData]. */
class CalendarSync(
    private val fragment: Fragment,
    private val calendar: CalendarView,
    private val status: TextView,
) {
    /**
     * Clamped year of the latest load; tapping the status reloads it.
     */
    private var year = calendar.selectedCalendar.year
    private val schemeColor = fragment.resources.getColor(R.color.calendar_scheme_color)
    private val holiday = fragment.getString(R.string.calendar_holiday_mark)
    private val workday = fragment.getString(R.string.calendar_workday_mark)
    /**
     * Each load cancels this job before starting, so only the newest run renders.
     */
    private var job: Job? = null

    data class Local(val entries: Map<String, Calendar>, val hasSelected: Boolean)

    init {
        status.setOnClickListener { load(year) }
        calendar.setOnMonthChangeListener { mainYear, _ -> load(mainYear) }
        load(year)
    }

    fun local(selectedYear: Int): Local {
        // Includes both neighbours so boundary months show marks; 2200 yields only 2199 and 2200.
        val years = (selectedYear - 1..selectedYear + 1).filter { it in 1900..2200 }
        val local = years.associateWith { CalendarData.local(it) }
        val entries = HashMap<String, Calendar>()
        for (data in local.values) {
            data?.days?.forEach { day ->
                val (y, m, d) = day.date.split('-').map { it.toInt() }
                val current = Calendar()
                current.setYear(y)
                current.setMonth(m)
                current.setDay(d)
                current.setSchemeColor(schemeColor)
                current.setScheme(if (day.dayType == 2) holiday else workday)
                // Keyed by the Calendar's string form, so a repeated date keeps the last entry.
                entries[current.toString()] = current
            }
        }
        // True only when the selected year itself has local data, whatever the neighbours hold.
        return Local(entries, local[selectedYear] != null)
    }

    private fun render(syncStatus: NmCalendarStatus?, local: Local) {
        calendar.setSchemeDate(local.entries)
        status.setText(
            when {
                // The first render passes null, so it can only show downloaded or unavailable.
                syncStatus == NmCalendarStatus.CACHED -> R.string.calendar_cached
                local.hasSelected -> R.string.calendar_downloaded
                else -> R.string.calendar_unavailable
            },
        )
    }

    fun load(selectedYear: Int) {
        val clamped = selectedYear.coerceIn(1900, 2200)
        year = clamped
        job?.cancel()
        val allowed = AccountConfig.privacyAccepted()
        job = fragment.viewLifecycleOwner.lifecycleScope.launch {
            val local = withContext(Dispatchers.IO) { local(clamped) }
            render(null, local)
            if (!allowed) return@launch
            val response = withContext(Dispatchers.IO) { CalendarData.refresh(clamped) }
            val updated = withContext(Dispatchers.IO) { local(clamped) }
            render(response.status, updated)
            // Neighbour refreshes are not rendered here; they appear on a later load.
            withContext(Dispatchers.IO) {
                if (clamped > 1900) CalendarData.refresh(clamped - 1)
                if (clamped < 2200) CalendarData.refresh(clamped + 1)
            }
        }
    }
}
