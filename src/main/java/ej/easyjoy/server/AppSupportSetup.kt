/*
 * Configures NmAppSupport for this app. prepare gets the NetworkModule instance, takes its
 * channel, and passes on an NmAppConfig built by config. That config carries the build number read
 * from the package, the fixed links below, a check that launches the app named by WECHAT_PACKAGE,
 * and a fallback that opens UserFeedbackActivity.
 */
package ej.easyjoy.server

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.support.AvailabilityCheck
import app.support.NmAppConfig
import app.support.NmAppSupport
import ej.easyjoy.account.AccountConfig
import ej.easyjoy.user.UserFeedbackActivity
import network.NetworkModule

/**
 * The app's side of [NmAppSupport]: its channel, build and links. [prepare] is called once from the
 * application's start; it builds the platform container first when the account layer has not yet.
 */
object AppSupportSetup {
    const val WEBSITE = "https://www.portal.example"
    const val MORE_APPS_URL = "https://www.apps.example"
    const val CONTACT_URL = "https://www.app-vendor.example/contact/"
    const val EMAIL = "support@app-vendor.example"
    /** Web form of the QQ group link (the about page's QQ entry). */
    const val QQ_GROUP_URL = "https://qm.qq.com/cgi-bin/qm/qr?k=YOUR_QQ_GROUP_KEY"
    const val WECHAT_PACKAGE = "com.tencent.mm"

    @JvmStatic
    fun prepare(context: Context) {
        // Only the application context is passed on, never the caller's own context.
        val app = context.applicationContext
        // create() returns the existing instance when the account layer built it first.
        val network = NetworkModule.create(app, AccountConfig.identity(app))
        // Must come after NetworkModule.create, because the channel comes from its identity.
        NmAppSupport.prepare(app, config(app, network.identity.channel))
    }

    fun config(context: Context, channel: String): NmAppConfig = NmAppConfig(
        channel = channel,
        buildNumber = buildNumber(context),
        links = NmAppConfig.Links(
            website = WEBSITE,
            webConsoleUrl = MORE_APPS_URL,
            websiteUrl = CONTACT_URL,
            emailAddress = EMAIL,
            shareWebsite = WEBSITE,
            socialHandle = QQ_GROUP_URL,
        ),
        // "Follow us on WeChat": confirmed by opening WeChat; false when it is not installed.
        availability = AvailabilityCheck { activity -> openWeChat(activity) },
        // Outside Google Play the feedback entries open the app's own feedback form.
        feedbackFallback = { activity ->
            activity.startActivity(Intent(activity, UserFeedbackActivity::class.java))
        },
    )

    /**
     * versionCode is read through the deprecated field; any failure to read the package info gives
     * 0.
     */
    private fun buildNumber(context: Context): Long = runCatching {
        @Suppress("DEPRECATION")
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toLong()
    }.getOrDefault(0L)

    private fun openWeChat(activity: Activity): Boolean {
        // Returns false when the package has no launch intent, meaning it is not installed or has
        // no launcher entry, and also when startActivity throws.
        val launch = activity.packageManager.getLaunchIntentForPackage(WECHAT_PACKAGE) ?: return false
        return runCatching { activity.startActivity(launch) }.isSuccess
    }
}
