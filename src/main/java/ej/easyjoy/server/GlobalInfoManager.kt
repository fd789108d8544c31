/*
 * Keeps one shared instance that holds device info and a buffer of named, timestamped usage
 * events, and turns both into JSON strings. getGlobalParams copies the device fields into
 * GlobalParams and serializes them. addEvent appends to a lazily created list. getEvents merges
 * the JSON list stored under "cal_events" with that buffer, then empties the buffer.
 */
package ej.easyjoy.server

import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import ej.easyjoy.cal.constant.DataShare
import java.text.SimpleDateFormat
import java.util.ArrayList

class GlobalInfoManager {

    companion object {
        const val EVENT_MAIN_NAME = "Open"
        const val EVENT_ENTER_CALNEDAR_NAME = "Enter_Calendar"
        const val EVENT_CREATE_REMINDER_NAME = "Create_Reminder"
        const val EVENT_ENTER_STOPWATCH_NAME = "Enter_Stopwatch"
        const val EVENT_ENTER_TIMER_NAME = "Enter_Timer"
        const val EVENT_ENTER_APPLIST_NAME = "Enter_Applist"
        const val EVENT_REGISTER_NAME = "Register"
        const val EVENT_LOGIN_NAME = "Login"
        const val EVENT_ENTER_TIMEZONE_NAME = "Enter_Timezone"
        const val EVENT_CREATE_ALARM_NAME = "Create_Alarm"
        const val EVENT_ENTER_TOUCHBALL_NAME = "Enter_Touchball"
        const val EVENT_TURN_ON_TIMEBROADCAST_NAME = "Turn_On_TimeBroadcast"
        const val EVENT_ENTER_ADS_NAME = "Enter_Ads"
        private var globalInfoManager: GlobalInfoManager? = null

        /**
         * Checks again inside the lock so two first callers racing each other still create only
         * one instance.
         */
        @JvmStatic
        fun getInstance(): GlobalInfoManager {
                if (globalInfoManager == null) {
                    synchronized(GlobalInfoManager::class) {
                        if (globalInfoManager == null) {
                            globalInfoManager = GlobalInfoManager()
                        }
                    }
                }
                return globalInfoManager!!
        }
    }

    private var deviceInfo: DeviceInfo? = null
    /**
     * Formats event times as year-month-day hour:minute:second text in the default locale and time
     * zone.
     */
    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    private var mEvents: MutableList<Event>? = null

    fun updateDeviceInfo(info: DeviceInfo) {
        this.deviceInfo = info
    }

    /**
     * Creates an empty DeviceInfo when none was set, so callers never get null; a later
     * updateDeviceInfo replaces it.
     */
    fun getDeviceInfo(): DeviceInfo {
        if (this.deviceInfo == null) {
            this.deviceInfo = DeviceInfo()
        }
        return this.deviceInfo!!
    }

    fun getGlobalParams(): String {
        val deivceInfo = getDeviceInfo()
        // packageKey is a fixed literal and the rest come from device info; by default Gson leaves
        // null fields out of the JSON.
        val globalParams = GlobalParams(
            deivceInfo.userIdentify, deivceInfo.channelId, "YOUR_PACKAGE_KEY",
            deivceInfo.version, deivceInfo.deviceIdentify, deivceInfo.androidId,
            deivceInfo.imei, deivceInfo.appPackage, deivceInfo.oaid,
            deivceInfo.gaid, deivceInfo.mac
        )
        return Gson().toJson(globalParams)
    }

    fun addEvent(eventName: String) {
        if (mEvents == null) {
            mEvents = ArrayList()
        }
        mEvents!!.add(Event(eventName, simpleDateFormat.format(System.currentTimeMillis())))
    }

    fun getEvents(): String {
        val gson = Gson()
        val eventsJson = DataShare.getString("cal_events", "")
        var events: ArrayList<Event>? = null
        // The output lists stored entries first and buffered ones after them.
        if (!TextUtils.isEmpty(eventsJson)) {
            events = gson.fromJson(eventsJson, ArrayList::class.java) as ArrayList<Event>?
        }
        if (events == null) {
            events = arrayListOf()
        }
        if (mEvents != null && mEvents!!.isNotEmpty()) {
            events.addAll(mEvents!!)
        }
        Log.e("777777", "mEvents=$mEvents")
        // When both sources are empty it returns "" and leaves the buffer untouched.
        if (events.isNotEmpty()) {
            val eventsString = gson.toJson(events)
            Log.e("777777", "eventsString=$eventsString")
            if (mEvents != null && mEvents!!.isNotEmpty()) {
                mEvents!!.clear()
            }
            // The next addEvent starts a fresh list. "cal_events" is not rewritten here, so its
            // stored entries appear again on every call.
            mEvents = null
            return eventsString
        }
        return ""
    }
}
