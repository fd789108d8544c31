/*
 * Bootstraps the process-wide setup that every screen relies on. It stores the running application
 * in a static field, then starts shared storage, the account and support layers, analytics
 * pre-init, sound, crash capture and top-activity tracking. The ad and reading SDKs start at
 * launch only once the stored "first" flag equals 1. Until then LogoActivity calls initBaseSdk
 * itself after the user accepts the privacy dialog. The companion also keeps recharge and member
 * values in memory only, so each new process starts them at null or false.
 */
package ej.easyjoy.cal

import android.app.Application
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import androidx.multidex.MultiDexApplication
import com.bytedance.novel.pangolin.NovelConfig
import com.bytedance.novel.pangolin.NovelSDK
import com.bytedance.novel.pangolin.PangolinDocker
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.cal.constant.CustomActivityManager
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.cal.constant.SoundPlayManager
import ej.easyjoy.common.newAd.AdManager
import ej.easyjoy.common.newAd.EasyJoyManager
import ej.easyjoy.phoneinfo.MyCatchException

class CalApplication: MultiDexApplication() {

    companion object {
        /**
         * The running application, set first thing in onCreate.
         */
        @JvmField
        var instance: CalApplication? = null

        /**
         * Returns null until onCreate has run; LogoActivity dereferences the result with !!, which
         * relies on the application having started first.
         */
        fun getInstance(): CalApplication? {
            return instance
        }

        /**
         * Same as getInstance(); the name other screens call.
         */
        @JvmStatic
        fun getInstance2(): CalApplication? {
            return instance
        }

        /**
         * Held only in memory; nothing here saves or restores these recharge fields.
         */
        @JvmField
        var rechargeTime: String? = null
        @JvmField
        var nextTime: String? = null
        @JvmField
        var member: String? = null
        @JvmField
        var rechargeSuccess = false
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before the init calls below, so any code they trigger that reaches getInstance
        // sees this application rather than null.
        instance = this
        DataShare.init(this)
        // Account, VIP and pay layer (sign-in session, entitlements, local account store).
        ej.easyjoy.account.AccountManager.init(this)
        // Update check, rating, feedback and links of the settings and about pages.
        ej.easyjoy.server.AppSupportSetup.prepare(this)
        EasyJoyManager.getInstance().preInitUmSdk(this, "YOUR_UMENG_APP_KEY", "cn")
        // The no-argument Handler binds to the current thread's looper, which is the main thread
        // here because onCreate runs there.
        SoundPlayManager.getInstance().initSound(this, Handler())
        //设置异常捕获
        MyCatchException.getInstance().init(applicationContext)
        // Registered in onCreate so the callbacks are in place before any activity is created.
        registerLifecycle()
        // "first" becomes 1 only when the privacy dialog is confirmed, so on a fresh install these
        // SDKs wait for that consent instead of starting here.
        if (DataShare.getValue("first") == 1) {
            initBaseSdk()
        }
    }

    /**
     * Public because LogoActivity calls it on consent; in that case onCreate skipped it because
     * "first" was still 0, so it runs once per process.
     */
    fun initBaseSdk() {
        EasyJoyManager.getInstance().initUMSDK(this, "YOUR_UMENG_APP_KEY", "cn")
        //初始化穿山甲SDK
        AdManager.instance.initTTAdSdk(this, "YOUR_PANGLE_APP_ID")
        //初始化GM广告SDK
        AdManager.instance.initGMAdSdk(this, "YOUR_PANGLE_APP_ID")

        //初始化广点通SDK
        AdManager.instance.initQQAdSdk(this, "YOUR_GDT_APP_ID")
        //初始化快手SDK
        AdManager.instance.initKSAdSdk(this, "YOUR_KS_APP_ID")

        //初始化阅读SDK配置
        val config = NovelConfig.Builder()
            .appName(resources.getString(R.string.app_name))
            .appVersionName("3.1.57")
            .appVersionCode(57)
            // 渠道包名
            .channel(packageName)
            // 在SDK里面对Log上报进行初始化
            .initInnerApplog(true)
            // 在SDK里面对广告SDK进行初始化
            .initInnerOpenAdSdk(true)
            .jsonFileName("SDK_Setting_5020050.json")
            .normalFontSize("n")
            // 阅读器字体大小
            .readerFontSize(1)
            .build()

        NovelSDK.attach(PangolinDocker(config), this)
    }

    private fun registerLifecycle() {
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // Remembers the last resumed activity so a stop event can tell whether it belongs to
            // the current top.
            private var topActivity: Activity? = null

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
                topActivity = activity
                CustomActivityManager.setTopActivity(activity)
            }

            override fun onActivityPaused(activity: Activity) {
            }

            // When moving from A to B, B resumes before A stops, so this identity check stops A's
            // stop from clearing B as the top activity.
            override fun onActivityStopped(activity: Activity) {
                if (topActivity === activity) {
                    topActivity = null
                    CustomActivityManager.clearTopActivity()
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }
        })
    }
}
