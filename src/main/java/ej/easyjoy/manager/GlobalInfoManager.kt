/*
 * Keeps process-wide state for reporting: a cached DeviceInfo, an in-memory list of timestamped
 * named events, and the event name constants. getEvents merges the events stored under
 * "clock_events" in DataShare with the in-memory ones, returns them as JSON and then drops the
 * in-memory list. getGlobalParams takes identifiers from the cached DeviceInfo, serializes them
 * with GsonWrapper, AES-encrypts the JSON and Base64-encodes it. Callers reach the shared instance
 * through getInstance.
 */
package ej.easyjoy.manager

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.vo.DeviceInfo
import ej.easyjoy.vo.Event
import ej.easyjoy.vo.GlobalParams
import n3.GsonWrapper
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

class GlobalInfoManager {

    /**
     * The pattern gives event timestamps as year-month-day hour:minute:second in the default time
     * zone; the instance is shared by every addEvent call.
     */
    private var simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    private var deviceInfo: DeviceInfo? = null
    /**
     * Null until the first addEvent, and set back to null by getEvents after its contents are
     * returned.
     */
    private var mEvents: MutableList<Event>? = null



    companion object {

        private var globalInfoManager: GlobalInfoManager? = null

        const val EVENT_MAIN_NAME = "Open"
        const val EVENT_LOGIN_NAME = "Login"
        const val EVENT_REGISTER_NAME = "Register"
        const val EVENT_ENTER_ADS_NAME = "Enter_Ads"
        const val EVENT_ENTER_TOUCHBALL_NAME = "Enter_Touchball"  //进入空中球
        const val EVENT_ENTER_APPLIST_NAME = "Enter_Applist"      //进入快速启动
        const val EVENT_TURN_ON_TIMEBROADCAST_NAME = "Turn_On_TimeBroadcast"  //开启整点报时
        const val EVENT_CREATE_ALARM_NAME = "Create_Alarm"        //创建闹钟
        const val EVENT_CREATE_REMINDER_NAME = "Create_Reminder"  //创建提醒
        const val EVENT_ENTER_CALNEDAR_NAME = "Enter_Calendar"    //进入日历
        const val EVENT_ENTER_TIMEZONE_NAME = "Enter_Timezone"    //进入时区
        const val EVENT_ENTER_STOPWATCH_NAME = "Enter_Stopwatch"  //进入秒表
        const val EVENT_ENTER_TIMER_NAME = "Enter_Timer"          //进入计时器

        fun getInstance():GlobalInfoManager{
            if (globalInfoManager == null){
                synchronized(GlobalInfoManager::class){
                    if(globalInfoManager == null){
                        globalInfoManager = GlobalInfoManager()
                    }
                }
            }
            return globalInfoManager!!
        }
    }

    fun addEvent(eventName: String){
        if (mEvents == null) {
            mEvents = ArrayList<Event>()
        }
        // SimpleDateFormat.format accepts the Long millisecond value as a Number and formats it as
        // a date.
        mEvents!!.add(Event(eventName, simpleDateFormat.format(System.currentTimeMillis())))

    }

    fun getDeviceInfo(context: Context): DeviceInfo {
        // Built only once; later calls ignore the context and return the cached object unless
        // updateDeviceInfo has replaced it.
        if (deviceInfo == null) {
            deviceInfo = DeviceInfoReportWork().getDeviceInfo(context)
        }
        return deviceInfo!!
    }


    fun updateDeviceInfo(info: DeviceInfo){
        this.deviceInfo = info
    }

    fun getEvents(): String {
        val gsonWrapper = GsonWrapper()
        val jsonString = DataShare.getString("clock_events", "")
        var savedEvents: ArrayList<Event>? = null
        if (!TextUtils.isEmpty(jsonString)) {
            savedEvents = gsonWrapper.fromJson<ArrayList<Event>>(jsonString, ArrayList::class.java)
        }
        // Covers both a missing or empty stored string and a parse that yields null.
        if (savedEvents == null) {
            savedEvents = ArrayList<Event>()
        }
        if (mEvents != null && !mEvents!!.isEmpty()) {
            savedEvents.addAll(mEvents!!)
        }
        // When neither stored nor in-memory events exist the result is "" and mEvents is left as
        // it was.
        if (!savedEvents.isEmpty()) {
            val result = gsonWrapper.toJson(savedEvents)
            if (mEvents != null && !mEvents!!.isEmpty()) {
                mEvents!!.clear()
            }
            // The in-memory events are handed out once, so a second call returns only what is
            // stored under "clock_events".
            mEvents = null
            return result
        }
        return ""
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getGlobalParams(context: Context): String {
        val deviceInfo =  getDeviceInfo(context)
        // This writes the app's versionName into the cached DeviceInfo, replacing the API level
        // set by DeviceInfoReportWork, and the change persists for later callers.
        deviceInfo.version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        val globalParams = GlobalParams(deviceInfo.userIdentify, deviceInfo.channelId,
            "YOUR_PACKAGE_KEY", deviceInfo.version, deviceInfo.baseOS,
            deviceInfo.branchOS, deviceInfo.deviceIdentify, deviceInfo.androidId, deviceInfo.imei,
            deviceInfo.appPackage ,deviceInfo.oaid,deviceInfo.gaid,deviceInfo.mac)

        val gsonWrapper = GsonWrapper()
        var sendString = gsonWrapper.toJson(globalParams)
        try {
            // AES加密后再Base64编码
            val cipher = Cipher.getInstance("AES")
            // Base64.NO_WRAP keeps line breaks out of both the decoded key input and the encoded
            // output. SecretKeySpec and Cipher.init reject keys that are not a valid AES length.
            val raw = Base64.decode("YOUR_AES_KEY_BASE64", Base64.NO_WRAP)
            val skeySpec = SecretKeySpec(raw, "AES")
            cipher.init(Cipher.ENCRYPT_MODE,skeySpec)
            val encrypted = cipher.doFinal(sendString.toByteArray(Charset.forName("UTF-8")))
            sendString = Base64.encodeToString(encrypted, Base64.NO_WRAP)
        } catch (e: Exception) {
            // On any failure in the encryption block, sendString still holds the unencrypted JSON,
            // and that is what gets returned.
            Log.e("kfklgfkgkgkgkgk", "e=$e")
        }

        return sendString
    }

}
