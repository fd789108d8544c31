/*
 * Builds the catalogue of floating-button entries and turns a click on one entry into an action.
 * The factory methods create FloatButtonModel lists keyed by the integer type ids declared at the
 * bottom, and each entry carries a light and a dark drawable. updateFloatButtonResource refills
 * those two drawables from the type id alone. A click goes to buttonClick or buttonClick_1, which
 * switch on the same id and do one of four things: send a broadcast with a fixed action string,
 * start a system or package activity, open a scheme URI through startSchemeUri, or ask AdManager
 * for an ad.
 */
package ej.easyjoy.floatbutton

import android.app.KeyguardManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.CalendarContract
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import ej.easyjoy.common.newAd.AdManager
import ej.easyjoy.wxpay.cn.R

/**
 * Holds no mutable state, only const ids. Every list method builds a fresh ArrayList of fresh
 * models on each call, so a caller can reorder or edit the result without affecting later calls.
 */
object FloatButtonUtils {
    /**
     * Returns ten entries in this order: TASK, HOME, BACK, LOCK, MAIN, FLASHLIGHT, SCREENSHOT, AD,
     * VOLUME, FLOAT_CAL. Only the MAIN label is read from R.string.app_name, and that read is the
     * only use of context. getFloatButtons is the sole caller.
     */
    private fun getDefaultFloatButton(context: Context): List<FloatButtonModel> {
        val list = ArrayList<FloatButtonModel>()
        list.add(FloatButtonModel(TASK, R.drawable.float_button_task, R.drawable.float_button_task_icon_dark, false, "任务", null))
        list.add(FloatButtonModel(HOME, R.drawable.float_button_home, R.drawable.float_button_home_icon_dark, false, "桌面", null))
        list.add(FloatButtonModel(BACK, R.drawable.float_button_back, R.drawable.float_button_back_icon_dark, false, "返回", null))
        list.add(FloatButtonModel(LOCK, R.drawable.float_button_lock, R.drawable.float_button_lock_icon_dark, true, "锁屏", null))
        list.add(FloatButtonModel(MAIN, R.drawable.float_button_main, R.drawable.float_button_main_icon_dark, false, context.resources.getString(R.string.app_name), null))
        list.add(FloatButtonModel(FLASHLIGHT, R.drawable.float_button_flashlight, R.drawable.float_button_flashlight_icon_dark, true, "手电筒", null))
        list.add(FloatButtonModel(SCREENSHOT, R.drawable.float_button_screenshot, R.drawable.float_button_screenshot_icon_dark, true, "截图", null))
        list.add(FloatButtonModel(AD, R.drawable.float_button_ad, R.drawable.float_button_ad_icon_dark, false, "9696中文站", null))
        list.add(FloatButtonModel(VOLUME, R.drawable.float_button_volume, R.drawable.float_button_volume_icon_dark, false, "音量设置", null))
        list.add(FloatButtonModel(FLOAT_CAL, R.drawable.float_button_cal_float, R.drawable.float_button_cal_float_icon_dark, true, "悬浮计算器", null))
        return list
    }

    /**
     * Together with getDefaultFloatButton_2, this covers the same ten types as
     * getDefaultFloatButton, split four and six and in a different order. getFloatButtons_1 joins
     * the two parts.
     */
    private fun getDefaultFloatButton_1(context: Context): List<FloatButtonModel> {
        val list = ArrayList<FloatButtonModel>()
        list.add(FloatButtonModel(MAIN, R.drawable.float_button_main, R.drawable.float_button_main_icon_dark, false, context.resources.getString(R.string.app_name), null))
        list.add(FloatButtonModel(SCREENSHOT, R.drawable.float_button_screenshot, R.drawable.float_button_screenshot_icon_dark, true, "截图", null))
        list.add(FloatButtonModel(FLASHLIGHT, R.drawable.float_button_flashlight, R.drawable.float_button_flashlight_icon_dark, true, "手电筒", null))
        list.add(FloatButtonModel(LOCK, R.drawable.float_button_lock, R.drawable.float_button_lock_icon_dark, true, "锁屏", null))
        return list
    }

    /**
     * Takes no Context because every label here is a literal, with none read from resources.
     */
    private fun getDefaultFloatButton_2(): List<FloatButtonModel> {
        val list = ArrayList<FloatButtonModel>()
        list.add(FloatButtonModel(BACK, R.drawable.float_button_back, R.drawable.float_button_back_icon_dark, false, "返回", null))
        list.add(FloatButtonModel(HOME, R.drawable.float_button_home, R.drawable.float_button_home_icon_dark, false, "桌面", null))
        list.add(FloatButtonModel(TASK, R.drawable.float_button_task, R.drawable.float_button_task_icon_dark, false, "任务", null))
        list.add(FloatButtonModel(AD, R.drawable.float_button_ad, R.drawable.float_button_ad_icon_dark, false, "9696中文站", null))
        list.add(FloatButtonModel(VOLUME, R.drawable.float_button_volume, R.drawable.float_button_volume_icon_dark, false, "音量设置", null))
        list.add(FloatButtonModel(FLOAT_CAL, R.drawable.float_button_cal_float, R.drawable.float_button_cal_float_icon_dark, true, "悬浮计算器", null))
        return list
    }

    private fun getCustomFloatButton(customJson: String): List<FloatButtonModel> {
        val list = ArrayList<FloatButtonModel>()
        if (TextUtils.isEmpty(customJson)) {
            return list
        }
        return list
    }

    /**
     * Mutates the given model in place. Only the two drawable fields are overwritten, chosen from
     * type alone; the label and other arguments are untouched. For example, a model of type HOME
     * with any icons ends up with float_button_home and float_button_home_icon_dark. For every
     * entry the factory methods build, the pairs match, so calling this on such an entry changes
     * nothing, except ALI_PAY and ALI_SCAN. getCustomFloatButtons gives those two
     * float_button_bg_icon_dark, and this method sets 0 instead. WECHAT_PAY, WEICHAT_SCAN,
     * LOCAL_APPS and any id outside 0 to 21 leave both fields as they were, because the when is a
     * statement with no else.
     */
    fun updateFloatButtonResource(floatButtonModel: FloatButtonModel) {
        when (floatButtonModel.type) {
            NONE -> {
                floatButtonModel.imageResource = R.drawable.float_button_bg
                floatButtonModel.imageResourceDark = R.drawable.float_button_bg_icon_dark
            }
            HOME -> {
                floatButtonModel.imageResource = R.drawable.float_button_home
                floatButtonModel.imageResourceDark = R.drawable.float_button_home_icon_dark
            }
            LOCK -> {
                floatButtonModel.imageResource = R.drawable.float_button_lock
                floatButtonModel.imageResourceDark = R.drawable.float_button_lock_icon_dark
            }
            MAIN -> {
                floatButtonModel.imageResource = R.drawable.float_button_main
                floatButtonModel.imageResourceDark = R.drawable.float_button_main_icon_dark
            }
            BACK -> {
                floatButtonModel.imageResource = R.drawable.float_button_back
                floatButtonModel.imageResourceDark = R.drawable.float_button_back_icon_dark
            }
            TASK -> {
                floatButtonModel.imageResource = R.drawable.float_button_task
                floatButtonModel.imageResourceDark = R.drawable.float_button_task_icon_dark
            }
            AD -> {
                floatButtonModel.imageResource = R.drawable.float_button_ad
                floatButtonModel.imageResourceDark = R.drawable.float_button_ad_icon_dark
            }
            FLASHLIGHT -> {
                floatButtonModel.imageResource = R.drawable.float_button_flashlight
                floatButtonModel.imageResourceDark = R.drawable.float_button_flashlight_icon_dark
            }
            SCREENSHOT -> {
                floatButtonModel.imageResource = R.drawable.float_button_screenshot
                floatButtonModel.imageResourceDark = R.drawable.float_button_screenshot_icon_dark
            }
            SETTINGS -> {
                floatButtonModel.imageResource = R.drawable.float_button_settings
                floatButtonModel.imageResourceDark = R.drawable.float_button_settings_icon_dark
            }
            CALENDAR -> {
                floatButtonModel.imageResource = R.drawable.float_button_calendar
                floatButtonModel.imageResourceDark = R.drawable.float_button_calendar_icon_dark
            }
            CAMERA -> {
                floatButtonModel.imageResource = R.drawable.float_button_camera
                floatButtonModel.imageResourceDark = R.drawable.float_button_camera_icon_dark
            }
            ALBUM -> {
                floatButtonModel.imageResource = R.drawable.float_button_album
                floatButtonModel.imageResourceDark = R.drawable.float_button_album_icon_dark
            }
            FILE_MANAGER -> {
                floatButtonModel.imageResource = R.drawable.float_button_filemanager
                floatButtonModel.imageResourceDark = R.drawable.float_button_filemanager_icon_dark
            }
            FLOAT_CAL -> {
                floatButtonModel.imageResource = R.drawable.float_button_cal_float
                floatButtonModel.imageResourceDark = R.drawable.float_button_cal_float_icon_dark
            }
            WEATHER -> {
                floatButtonModel.imageResource = R.drawable.float_button_weather
                floatButtonModel.imageResourceDark = R.drawable.float_button_weather_icon_dark
            }
            VOLUME -> {
                floatButtonModel.imageResource = R.drawable.float_button_volume
                floatButtonModel.imageResourceDark = R.drawable.float_button_volume_icon_dark
            }
            WECHAT_PAY -> {
            }
            ALI_PAY -> {
                floatButtonModel.imageResource = R.drawable.float_ali_pay_icon
                floatButtonModel.imageResourceDark = 0
            }
            WEICHAT_SCAN -> {
            }
            ALI_SCAN -> {
                floatButtonModel.imageResource = R.drawable.float_ali_scan_icon
                floatButtonModel.imageResourceDark = 0
            }
            LOCAL_APPS -> {
            }
        }
    }

    /**
     * Builds a new model with the same arguments as the AD entry in the default lists. Each call
     * returns a separate instance.
     */
    fun getADFloatButton(): FloatButtonModel {
        return FloatButtonModel(AD, R.drawable.float_button_ad, R.drawable.float_button_ad_icon_dark, false, "9696中文站", null)
    }

    /**
     * Returns nine entries. Unlike the default lists, it includes CAMERA and SETTINGS and leaves
     * out MAIN, AD and FLOAT_CAL. The VOLUME entry passes true for the boolean argument here,
     * while the default lists pass false.
     */
    fun getSystemFloatButtons(): ArrayList<FloatButtonModel> {
        val list = ArrayList<FloatButtonModel>()
        list.add(FloatButtonModel(TASK, R.drawable.float_button_task, R.drawable.float_button_task_icon_dark, false, "任务", null))
        list.add(FloatButtonModel(HOME, R.drawable.float_button_home, R.drawable.float_button_home_icon_dark, false, "桌面", null))
        list.add(FloatButtonModel(BACK, R.drawable.float_button_back, R.drawable.float_button_back_icon_dark, false, "返回", null))
        list.add(FloatButtonModel(LOCK, R.drawable.float_button_lock, R.drawable.float_button_lock_icon_dark, true, "锁屏", null))
        list.add(FloatButtonModel(FLASHLIGHT, R.drawable.float_button_flashlight, R.drawable.float_button_flashlight_icon_dark, true, "手电筒", null))
        list.add(FloatButtonModel(SCREENSHOT, R.drawable.float_button_screenshot, R.drawable.float_button_screenshot_icon_dark, true, "截图", null))
        list.add(FloatButtonModel(CAMERA, R.drawable.float_button_camera, R.drawable.float_button_camera_icon_dark, true, "相机", null))
        list.add(FloatButtonModel(VOLUME, R.drawable.float_button_volume, R.drawable.float_button_volume_icon_dark, true, "音量设置", null))
        list.add(FloatButtonModel(SETTINGS, R.drawable.float_button_settings, R.drawable.float_button_settings_icon_dark, true, "设置", null))
        return list
    }

    fun isFloatToLock(): Boolean {
        return true
    }

    /**
     * The NONE entry has null for both the label and the last argument. getFloatButtons and
     * getFloatButtons_1 add a model with these same values, at the end and the start respectively.
     */
    fun getNoneFloatButton(): FloatButtonModel {
        return FloatButtonModel(NONE, R.drawable.float_button_bg, R.drawable.float_button_bg_icon_dark, false, null, null)
    }

    /**
     * Returns five entries. The two scheme-URI types, ALI_SCAN and ALI_PAY, reuse
     * float_button_bg_icon_dark as their dark icon.
     */
    fun getCustomFloatButtons(context: Context): ArrayList<FloatButtonModel> {
        val list = ArrayList<FloatButtonModel>()
        list.add(FloatButtonModel(AD, R.drawable.float_button_ad, R.drawable.float_button_ad_icon_dark, false, "9696中文站", null))
        list.add(FloatButtonModel(MAIN, R.drawable.float_button_main, R.drawable.float_button_main_icon_dark, false, context.resources.getString(R.string.app_name), null))
        list.add(FloatButtonModel(FLOAT_CAL, R.drawable.float_button_cal_float, R.drawable.float_button_cal_float_icon_dark, true, "悬浮计算器", null))
        list.add(FloatButtonModel(ALI_SCAN, R.drawable.float_ali_scan_icon, R.drawable.float_button_bg_icon_dark, false, "扫一扫", null))
        list.add(FloatButtonModel(ALI_PAY, R.drawable.float_ali_pay_icon, R.drawable.float_button_bg_icon_dark, false, "付款码", null))
        return list
    }

    /**
     * Result is the ten defaults followed by NONE: eleven entries, with NONE at index 10.
     */
    fun getFloatButtons(context: Context): ArrayList<FloatButtonModel> {
        val list = ArrayList<FloatButtonModel>()
        list.addAll(getDefaultFloatButton(context))
        list.add(FloatButtonModel(NONE, R.drawable.float_button_bg, R.drawable.float_button_bg_icon_dark, false, null, null))
        return list
    }

    /**
     * Gives the same eleven types as getFloatButtons but in another order: NONE at index 0, the
     * four entries of getDefaultFloatButton_1 at indices 1 to 4, then the six of
     * getDefaultFloatButton_2 at indices 5 to 10.
     */
    fun getFloatButtons_1(context: Context): ArrayList<FloatButtonModel> {
        val list = ArrayList<FloatButtonModel>()
        val emptyList = ArrayList<FloatButtonModel>()
        emptyList.add(FloatButtonModel(NONE, R.drawable.float_button_bg, R.drawable.float_button_bg_icon_dark, false, null, null))
        // emptyList only ever holds the single NONE model, so element 0 is that model and it
        // becomes the first entry of the result.
        list.add(emptyList[0])
        list.addAll(getDefaultFloatButton_1(context))
        list.addAll(getDefaultFloatButton_2())
        return list
    }

    /**
     * Dispatches one click on the model's type id. mContext may be any Context, so every branch
     * that starts an activity sets FLAG_ACTIVITY_NEW_TASK, which Android requires when the caller
     * is not an Activity. SETTINGS, CAMERA and VOLUME call startActivity outside any try, so an
     * ActivityNotFoundException reaches the caller. The package-launch branches and the scheme-URI
     * branches swallow their failures.
     */
    fun buttonClick(mContext: Context, floatButtonModel: FloatButtonModel) {
        // While the screen is locked, only buttons enabled for the lock screen react
        val keyguardManager = mContext.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        if (keyguardManager.isKeyguardLocked) {
            // The empty then-branch just lets control fall through to the when. Only a model with
            // the flag off returns early, and when the keyguard is not locked the flag is not
            // consulted at all.
            if (floatButtonModel.isLockEnable) {
            } else {
                return
            }
        }
        when (floatButtonModel.type) {
            NONE -> {
                // The app's own launch intent is sent through a PendingIntent with request code 0
                // and FLAG_IMMUTABLE (required from Android 12), so repeated clicks get the same PendingIntent back from the system.
                // The !! throws if the package has no launcher activity, and a CanceledException
                // is only printed.
                val intent = mContext.packageManager.getLaunchIntentForPackage(mContext.packageName)!!
                val mPendingIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_IMMUTABLE)
                try {
                    mPendingIntent.send()
                } catch (e: PendingIntent.CanceledException) {
                    e.printStackTrace()
                }
            }
            // HOME, LOCK, MAIN, BACK, TASK, FLASHLIGHT and SCREENSHOT do no work here. Each sends
            // an implicit broadcast with no extras and no target package. The action string is the
            // only link to whatever receiver handles it, so it must match that receiver's filter
            // exactly.
            HOME -> {
                val intent = Intent()
                intent.action = "cal_action_float_window_home"
                mContext.sendBroadcast(intent)
            }
            LOCK -> {
                val intent = Intent()
                intent.action = "cal_action_float_window_lock"
                mContext.sendBroadcast(intent)
            }
            MAIN -> {
                val intent = Intent()
                intent.action = "cal_action_float_window_main"
                mContext.sendBroadcast(intent)
            }
            BACK -> {
                val intent = Intent()
                intent.action = "cal_action_float_window_back"
                mContext.sendBroadcast(intent)
            }
            TASK -> {
                val intent = Intent()
                intent.action = "cal_action_float_window_task"
                mContext.sendBroadcast(intent)
            }
            AD -> {
                // The custom ad is shown only when showAdForAuditing returns true. Otherwise the
                // user gets a short toast and nothing else happens.
                if (AdManager.instance.showAdForAuditing(mContext)) {
                    AdManager.instance.showCustomAd(mContext)
                } else {
                    Toast.makeText(mContext, "暂无广告填充", Toast.LENGTH_SHORT).show()
                }
            }
            FLASHLIGHT -> {
                val intent = Intent()
                intent.action = "cal_action_click_flashlight"
                mContext.sendBroadcast(intent)
            }
            SCREENSHOT -> {
                val intent = Intent()
                intent.action = "cal_action_take_screenshot"
                mContext.sendBroadcast(intent)
            }
            // Opens the root system Settings screen, not a particular page.
            SETTINGS -> {
                val intent = Intent(Settings.ACTION_SETTINGS)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                mContext.startActivity(intent)
            }
            // packageName!! throws when the model has no package. The second !! throws when the
            // package has no launch intent, for example if it is not installed. The catch swallows
            // both cases, so the click silently does nothing. FILE_MANAGER and WEATHER follow the
            // same pattern, and ALBUM differs only in logging the message.
            CALENDAR -> {
                try {
                    val intent = mContext.packageManager.getLaunchIntentForPackage(floatButtonModel.packageName!!)!!
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    mContext.startActivity(intent)
                } catch (e: Exception) {
                }
            }
            CAMERA -> {
                // Opens a still-image camera app without requesting a result, so no photo is
                // returned to this code.
                val intent = Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                mContext.startActivity(intent)
            }
            ALBUM -> {
                try {
                    val intent = mContext.packageManager.getLaunchIntentForPackage(floatButtonModel.packageName!!)!!
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    mContext.startActivity(intent)
                } catch (e: Exception) {
                    Log.e("jsakdkdk", "e=" + e.message)
                }
            }
            FILE_MANAGER -> {
                try {
                    val intent = mContext.packageManager.getLaunchIntentForPackage(floatButtonModel.packageName!!)!!
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    mContext.startActivity(intent)
                } catch (e: Exception) {
                }
            }
            // The action string here has no cal_action prefix, unlike the other broadcasts, so a
            // receiver must register this exact string.
            FLOAT_CAL -> {
                val intent = Intent()
                intent.action = "action_cal_float_open"
                mContext.sendBroadcast(intent)
            }
            WEATHER -> {
                try {
                    val intent = mContext.packageManager.getLaunchIntentForPackage(floatButtonModel.packageName!!)!!
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    mContext.startActivity(intent)
                } catch (e: Exception) {
                }
            }
            VOLUME -> {
                // Settings.Panel.ACTION_VOLUME opens the system volume panel. The Settings.Panel
                // class exists from API level 29.
                val intent = Intent(Settings.Panel.ACTION_VOLUME)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                mContext.startActivity(intent)
            }
            WECHAT_PAY -> {
            }
            // Both scheme URIs are fixed strings with their query parameters built in.
            // startSchemeUri hands them to whichever installed app claims the scheme, and does
            // nothing when none does.
            ALI_PAY -> {
                startSchemeUri(mContext, "alipays://platformapi/startapp?appId=20000056")
            }
            WEICHAT_SCAN -> {
            }
            ALI_SCAN -> {
                startSchemeUri(mContext, "alipayqr://platformapi/startapp?saId=10000007")
            }
            LOCAL_APPS -> {
            }
        }
    }

    /**
     * Same dispatch as buttonClick but without the keyguard check, so every type acts even while
     * the screen is locked, whatever the model's flag is. CALENDAR is the only branch that works
     * differently.
     */
    fun buttonClick_1(mContext: Context, floatButtonModel: FloatButtonModel) {
        when (floatButtonModel.type) {
            // Launches this app through an immutable PendingIntent with request code 0, exactly as
            // the NONE branch of buttonClick does.
            NONE -> {
                val intent = mContext.packageManager.getLaunchIntentForPackage(mContext.packageName)!!
                val mPendingIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_IMMUTABLE)
                try {
                    mPendingIntent.send()
                } catch (e: PendingIntent.CanceledException) {
                    e.printStackTrace()
                }
            }
            HOME -> {
                val intent = Intent()
                intent.action = "cal_action_float_window_home"
                mContext.sendBroadcast(intent)
            }
            LOCK -> {
                val intent = Intent()
                intent.action = "cal_action_float_window_lock"
                mContext.sendBroadcast(intent)
            }
            MAIN -> {
                val intent = Intent()
                intent.action = "cal_action_float_window_main"
                mContext.sendBroadcast(intent)
            }
            BACK -> {
                val intent = Intent()
                intent.action = "cal_action_float_window_back"
                mContext.sendBroadcast(intent)
            }
            TASK -> {
                val intent = Intent()
                intent.action = "cal_action_float_window_task"
                mContext.sendBroadcast(intent)
            }
            AD -> {
                if (AdManager.instance.showAdForAuditing(mContext)) {
                    AdManager.instance.showCustomAd(mContext)
                } else {
                    Toast.makeText(mContext, "暂无广告填充", Toast.LENGTH_SHORT).show()
                }
            }
            FLASHLIGHT -> {
                val intent = Intent()
                intent.action = "cal_action_click_flashlight"
                mContext.sendBroadcast(intent)
            }
            SCREENSHOT -> {
                val intent = Intent()
                intent.action = "cal_action_take_screenshot"
                mContext.sendBroadcast(intent)
            }
            SETTINGS -> {
                val intent = Intent(Settings.ACTION_SETTINGS)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                mContext.startActivity(intent)
            }
            // Opens the event-insert editor through ACTION_INSERT on
            // CalendarContract.Events.CONTENT_URI and ignores packageName. It has no try block, so
            // if no calendar app handles the intent, ActivityNotFoundException reaches the caller.
            CALENDAR -> {
                val intent = Intent(Intent.ACTION_INSERT)
                intent.data = CalendarContract.Events.CONTENT_URI
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                mContext.startActivity(intent)
            }
            CAMERA -> {
                var intent = Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                mContext.startActivity(intent)
            }
            // Failures from a missing packageName or a missing launch intent are caught and only
            // logged under the tag shown.
            ALBUM -> {
                try {
                    var intent = mContext.packageManager.getLaunchIntentForPackage(floatButtonModel.packageName!!)!!
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    mContext.startActivity(intent)
                } catch (e: Exception) {
                    Log.e("jsakdkdk", "e=" + e.message)
                }
            }
            FILE_MANAGER -> {
                try {
                    val intent = mContext.packageManager.getLaunchIntentForPackage(floatButtonModel.packageName!!)!!
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    mContext.startActivity(intent)
                } catch (e: Exception) {
                }
            }
            FLOAT_CAL -> {
                val intent = Intent()
                intent.action = "action_cal_float_open"
                mContext.sendBroadcast(intent)
            }
            WEATHER -> {
                try {
                    val intent = mContext.packageManager.getLaunchIntentForPackage(floatButtonModel.packageName!!)!!
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    mContext.startActivity(intent)
                } catch (e: Exception) {
                }
            }
            VOLUME -> {
                val intent = Intent(Settings.Panel.ACTION_VOLUME)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                mContext.startActivity(intent)
            }
            WECHAT_PAY -> {

            }
            ALI_PAY -> {
                startSchemeUri(mContext, "alipays://platformapi/startapp?appId=20000056")
            }
            WEICHAT_SCAN -> {

            }
            ALI_SCAN -> {
                startSchemeUri(mContext, "alipayqr://platformapi/startapp?saId=10000007")
            }
            LOCAL_APPS -> {

            }
        }
    }

    /** Label of a custom shortcut id (CustomFloatButtons.kt). */
    // Opens a custom-scheme URI in the app that handles it; with no such app installed,
    // startActivity throws ActivityNotFoundException, which is swallowed, so the click does nothing.
    private fun startSchemeUri(mContext: Context, uri: String) {
        try {
            // Uri.parse does not validate the string, so a malformed URI fails only at
            // startActivity, where the catch swallows the failure.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            mContext.startActivity(intent)
        } catch (e: Exception) {
        }
    }

    /**
     * Any id not among the eight listed yields an empty string, never null, so callers always get
     * a usable String.
     */
    fun getFloatSettingButtonText(buttonId: Int): String = when (buttonId) {
        QQ_BUTTON -> "QQ"
        WECHART_BUTTON -> "微信"
        CHROME_BUTTON -> "浏览器"
        CAMERA_BUTTON -> "相机"
        ALBUM_BUTTON -> "相册"
        PAY_BUTTON -> "支付"
        SETTINGS_BUTTON -> "设置"
        CALENDAR_BUTTON -> "日历"
        else -> ""
    }

    /** Icon of a custom shortcut id, the same art CustomFloatButtonFragment shows when it is chosen. */
    fun getFloatSettingButtonImage(buttonId: Int): Int = when (buttonId) {
        // Ids outside the eight listed return 0, which Android treats as no resource, so a caller
        // must check for 0 before loading the drawable.
        QQ_BUTTON -> R.drawable.qq_check_icon
        WECHART_BUTTON -> R.drawable.wechart_check_icon
        CHROME_BUTTON -> R.drawable.chrome_check_icon
        CAMERA_BUTTON -> R.drawable.camera_check_icon
        ALBUM_BUTTON -> R.drawable.album_check_icon
        PAY_BUTTON -> R.drawable.pay_check_icon
        SETTINGS_BUTTON -> R.drawable.settings_check_icon
        CALENDAR_BUTTON -> R.drawable.calendar_check_icon
        else -> 0
    }

    /**
     * These are distinct integer type ids, 0 through 21, that the factory methods store in each
     * model and all three dispatchers switch on. A new id also needs a branch in
     * updateFloatButtonResource, buttonClick and buttonClick_1. Those when statements have no
     * else, so an id without a branch is silently ignored there.
     */
    const val NONE = 0     // 无
    const val HOME = 1     // 桌面
    const val LOCK = 2     // 锁屏
    const val MAIN = 3     // 打开应用
    const val BACK = 4     // 返回
    const val TASK = 5     // 任务列表
    const val AD = 6     // 网址
    const val FLASHLIGHT = 7     // 手电筒
    const val SCREENSHOT = 8     // 截屏
    const val SETTINGS = 9     // 设置
    const val CALENDAR = 10     // 日历
    const val CAMERA = 11     // 相机
    const val ALBUM = 12     // 相册
    const val FILE_MANAGER = 13     // 文件管理
    const val FLOAT_CAL = 14     // 悬浮计算器
    const val WEATHER = 15     // 天气
    const val VOLUME = 16     // Volume
    const val LOCAL_APPS = 17     // 本地应用
    const val ALI_PAY = 18     // 支付宝支付码
    const val WECHAT_PAY = 19     // 微信付款码
    const val ALI_SCAN = 20     // 支付宝扫一扫
    const val WEICHAT_SCAN = 21     // 微信扫一扫

}
