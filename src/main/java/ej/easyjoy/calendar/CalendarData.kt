/*
 * Serves the "CN" holiday calendar per year through one HolidayCalendarCache that is built on
 * first use and shared. The cache is built only once NetworkModule is initialized. Until then,
 * local returns null and refresh reports UNAVAILABLE. refreshAsync refreshes three years on an IO
 * scope. reset cancels that job and drops the cache, so the next call rebuilds it.
 */
package ej.easyjoy.calendar

import ej.easyjoy.appdata.AppData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import remotedata.NmCalendarResult as CalendarResult
import remotedata.NmCalendarSnapshot as CalendarSnapshot
import remotedata.NmCalendarStatus as CalendarStatus
import remotedata.HolidayCalendarCache
import network.NetworkModule
import java.util.Calendar

object CalendarData {
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

  @Volatile private var client: HolidayCalendarCache? = null
  private var refreshJob: Job? = null

  private fun client(): HolidayCalendarCache? {
    // Reads the volatile field without locking, then rechecks it inside the synchronized block, so
    // concurrent first calls build only one cache.
    client?.let { return it }
    if (!NetworkModule.isInitialized) return null
    return synchronized(this) {
      client ?: NetworkModule.instance.let { network ->
        HolidayCalendarCache(
          api = network.api,
          appSlug = "multicalculator",
          store = network.store,
          token = AppData.token,
        ).also { client = it }
      }
    }
  }

  /** Test hook: forget the client and refresh built over an earlier platform container. */
  @Synchronized
  fun reset() {
    refreshJob?.cancel()
    refreshJob = null
    client = null
  }

  fun local(year: Int): CalendarSnapshot? {
    return client()?.getCalendar("CN", year)
  }

  suspend fun refresh(year: Int): CalendarResult {
    return client()?.refresh("CN", year)
      ?: CalendarResult(CalendarStatus.UNAVAILABLE, null)
  }

  // Refreshes the current, previous and next year in the background, one job at a time.
  @Synchronized
  fun refreshAsync() {
    // Returns early while a previous run is still active, so repeated calls do not stack jobs.
    if (refreshJob?.isActive == true) return
    refreshJob = scope.launch {
      val currentYear = Calendar.getInstance().get(Calendar.YEAR)
      listOf(currentYear, currentYear - 1, currentYear + 1).forEach { year ->
        refresh(year)
      }
    }
  }
}
