/*
 * Gives settings screens one entry point for update checks, rating prompts, feedback, outbound
 * links, sharing, cache clearing and a confirm dialog. prepare stores the config and builds an
 * update checker and a rating prompt, and most other calls read that state, so prepare has to run
 * first. Work that suspends runs in a coroutine scope passed in by the caller, or in an internal
 * main scope when none is given. Only the Google Play channel checks for updates, prompts for
 * reviews and opens the web feedback page; other channels skip these or hand off to a fallback.
 */
package app.support

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.text.format.Formatter
import android.widget.Toast
import app.rating.AppDialogs
import app.rating.AppUpdateChecker
import app.rating.AppUpdateInfo
import app.rating.FeedbackLauncher
import app.rating.RatePrompt
import com.velteria.nm.app.WebPageLauncher
import ej.easyjoy.wxpay.cn.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.NetworkModule

/**
 * 应用设置页相关能力；使用前需调用 [prepare]。
 */
object NmAppSupport {

    /**
     * Used only as the default scope of openFeedback, so showFeedback and rating callbacks without
     * a caller scope still have somewhere to launch. MainScope runs on the main dispatcher.
     */
    private val defaultScope: CoroutineScope = MainScope()

    /**
     * Reading this or the two fields below before prepare throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var config: NmAppConfig

    private lateinit var update: AppUpdateChecker

    private lateinit var review: RatePrompt

    // region 基础能力

    @JvmStatic
    fun checkUpdateNow(activity: Activity, scope: CoroutineScope, checkUpdateUiCallback: ((Boolean) -> Unit)?) {
        // Manual check: the user always sees a result, either the update dialog or a toast saying
        // the app is up to date. Off Google Play, fetchUpdateInfo returns null, so the up-to-date
        // toast is shown.
        scope.launch {
            val info = fetchUpdateInfo()
            if (info != null) {
                showUpdateDialog(activity, info)
            } else {
                showToast(activity, R.string.nm_support_up_to_date)
            }
            // Runs after the dialog or toast is shown and receives true only when an update was
            // found.
            checkUpdateUiCallback?.invoke(info != null)
        }
    }

    @JvmStatic
    fun autoCheckUpdate(
        activity: Activity,
        scope: CoroutineScope,
        onResult: ((Boolean) -> Unit)?,
    ) {
        // Quiet check for launch time: no toast is shown when there is nothing new.
        scope.launch {
            val info = fetchUpdateInfo()
            // The result is reported before the prompt decision, so true means an update exists
            // even if no dialog appears.
            onResult?.invoke(info != null)
            // A finishing activity cannot host the dialog. The day is only recorded when the
            // dialog is really about to be shown.
            if (info != null && !activity.isFinishing && update.shouldAutoPrompt(info)) {
                update.recordAutoCheckDay()
                showUpdateDialog(activity, info)
            }
        }
    }

    /** 非 Google Play 渠道直接返回 null。 */
    suspend fun fetchUpdateInfo(): AppUpdateInfo? {
        if (!config.isGooglePlay()) return null
        return update.checkForUpdate()
    }

    @JvmStatic
    fun requestReview(activity: Activity, scope: CoroutineScope) {
        // Shows the rating dialog without the channel check that requestReviewIfNeeded makes; its
        // callback opens feedback in the caller's scope.
        review.showRatingDialog(activity, accentColor(activity)) {
            openFeedback(activity, scope)
        }
    }

    @JvmStatic
    fun requestReviewIfNeeded(activity: Activity, scope: CoroutineScope) {
        if (!config.isGooglePlay()) return
        // clear runs on every call, before maybeShow decides whether to show anything.
        review.clear()
        review.maybeShow(activity, accentColor(activity)) {
            openFeedback(activity, scope)
        }
    }

    @JvmStatic
    fun showFeedback(activity: Activity) {
        // Uses the default scope and passes no onDone.
        openFeedback(activity)
    }

    // endregion

    // region UI 动作

    @JvmStatic
    fun prepare(context: Context, config: NmAppConfig) {
        // Calling prepare again replaces the config and rebuilds both helpers from the current
        // network module.
        val network = NetworkModule.instance
        this.config = config
        update = AppUpdateChecker(
            api = network.api,
            store = network.store,
            appSlug = network.deviceInfo.appSlug,
            versionName = network.deviceInfo.appVersion,
            buildNumber = config.buildNumber,
            accessToken = config.accessToken,
        )
        // Gets the application context so the prompt does not keep a reference to the activity.
        review = RatePrompt(
            context = context.applicationContext,
            versionName = network.deviceInfo.appVersion,
            channel = network.deviceInfo.channel,
            thresholds = config.thresholds,
        )
    }

    /**
     * Uses the label the package manager reports for the app, which is the name shown in the share
     * text.
     */
    private fun getAppName(activity: Activity): String =
        activity.applicationInfo.loadLabel(activity.packageManager).toString()

    /**
     * Calls CacheStats on the calling thread, unlike clearCache, which measures on the IO
     * dispatcher.
     */
    @JvmStatic
    fun getCacheSize(context: Context): Long = CacheStats.size(context)

    @JvmStatic
    fun openWebsite(activity: Activity) {
        // A link missing from the config makes this and the other link actions return without any
        // message.
        val website = config.links.website
            ?: return
        // A toast replaces the crash when no app on the device can handle the view intent.
        startActivityOrToast(
            activity,
            LinkBuilder.web(website),
            R.string.nm_support_open_failed,
        )
    }

    @JvmStatic
    fun openInBrowser(activity: Activity) {
        val webConsoleUrl = config.links.webConsoleUrl
            ?: return
        val title = activity.getString(R.string.nm_support_more_apps)
        // Opens in browser mode, with the more-apps string as the title.
        WebPageLauncher.start(activity, title, webConsoleUrl, accentColor(activity), mode = WebPageLauncher.LinkMode.BROWSER)
    }

    @JvmStatic
    fun showContactDialog(activity: Activity) {
        val websiteUrl = config.links.websiteUrl
            ?: return
        val title = activity.getString(R.string.nm_support_contact)
        // Uses WebPageLauncher's default mode, so this page opens differently from openInBrowser.
        WebPageLauncher.start(activity, title, websiteUrl, accentColor(activity))
    }

    @JvmStatic
    fun openEmail(activity: Activity) {
        val emailAddress = config.links.emailAddress
            ?: return
        startActivityOrToast(
            activity,
            LinkBuilder.mailto(emailAddress),
            R.string.nm_support_email_failed,
        )
    }

    @JvmStatic
    fun shareApp(activity: Activity) {
        val shareWebsite = config.links.shareWebsite
            ?: return
        // The share text is filled in with the app name and the share website, in that order.
        val text = activity.getString(R.string.nm_support_share_text,
            getAppName(activity),
            shareWebsite,
        )
        val subject = activity.getString(R.string.nm_support_share_subject)
        startActivityOrToast(activity, LinkBuilder.share(text, subject), R.string.nm_support_share_failed)
    }

    @JvmStatic
    fun openSocialLink(activity: Activity) {
        val socialHandle = config.links.socialHandle
            ?: return
        // Turns the handle into a URL first, then wraps that URL in a view intent like openWebsite
        // does.
        val socialUrl = LinkBuilder.socialHandle(socialHandle)
        startActivityOrToast(
            activity,
            LinkBuilder.web(socialUrl),
            R.string.nm_support_open_failed,
        )
    }

    @JvmStatic
    fun clearCache(activity: Activity, scope: CoroutineScope) {
        scope.launch {
            val size = withContext(Dispatchers.IO) {
                // Measures the cache before clearing it, in the same IO block, so the number
                // reported is the amount removed.
                CacheStats.size(activity.applicationContext).also {
                    CacheStats.clear(activity.applicationContext)
                }
            }
            // A size of 0 gives the empty message. Any positive byte count is formatted by
            // formatShortFileSize into a short size string for the cleared message.
            val message = if (size > 0) {
                activity.getString(
                    R.string.nm_support_cache_cleared,
                    Formatter.formatShortFileSize(activity, size),
                )
            } else {
                activity.getString(R.string.nm_support_cache_empty)
            }
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }

    @JvmStatic
    fun showPrivacyDialog(activity: Activity) {
        // With no availability check configured, the dialog is never shown.
        val availabilityCheck = config.availability
            ?: return
        AppDialogs.showConfirm(
            activity = activity,
            title = activity.getString(R.string.nm_support_follow_title),
            message = activity.getString(R.string.nm_support_follow_message),
            confirm = activity.getString(R.string.nm_support_follow_confirm),
            confirmColor = accentColor(activity),
            dark = config.isDarkMode(activity),
            onConfirm = { toastOnFailure(availabilityCheck, activity) },
        )
    }

    // endregion

    // region 内部

    private fun showUpdateDialog(activity: Activity, info: AppUpdateInfo) {
        // Uses the same accent colour and dark-mode choice as the other dialogs.
        AppDialogs.update(
            activity,
            info,
            accentColor(activity),
            config.isDarkMode(activity),
        )
    }

    /** 打开反馈页面；无设备 ID 时提示用户，结束后总会回调 onDone */
    @JvmStatic
    fun openFeedback(activity: Activity, scope: CoroutineScope = defaultScope, onDone: (() -> Unit)? = null) {
        // Outside Google Play the web page is not offered: the app's own feedback screen opens if it
        // gave one, and onDone still runs, so a caller such as the rating flow can finish.
        if (!config.isGooglePlay()) {
            // Channels other than Google Play never reach the device lookup below.
            config.feedbackFallback?.invoke(activity)
            onDone?.invoke()
            return
        }
        scope.launch {
            try {
                val network = NetworkModule.instance
                // If registration fails it becomes null, which leads to the unavailable toast
                // instead of an exception.
                val deviceId = runCatching { network.deviceRef.getOrRegister() }.getOrNull()
                if (deviceId != null) {
                    // A token that cannot be read becomes null, and the URL is still built without
                    // it.
                    val userId = runCatching { config.accessToken() }.getOrNull()
                    val url = FeedbackLauncher.buildUrl(
                        apiBase = network.api.baseUrl,
                        appSlug = network.deviceInfo.appSlug,
                        deviceRef = deviceId,
                        appVersion = network.deviceInfo.appVersion,
                        token = userId,
                    )
                    FeedbackLauncher.open(activity, url, deviceId, accentColor(activity))
                } else {
                    showToast(activity, R.string.nm_support_feedback_unavailable)
                }
            } finally {
                // In finally, so onDone runs even if building or opening the page throws.
                onDone?.invoke()
            }
        }
    }

    private fun startActivityOrToast(activity: Activity, intent: Intent, messageRes: Int) {
        // Only ActivityNotFoundException is caught; any other failure from startActivity still
        // propagates.
        try {
            activity.startActivity(intent)
        } catch (_: ActivityNotFoundException) {
            showToast(activity, messageRes)
        }
    }

    private fun toastOnFailure(gate: AvailabilityCheck, activity: Activity) {
        // A true result from the check shows nothing; only false shows the unavailable toast.
        if (!gate.check(activity)) {
            showToast(activity, R.string.nm_support_follow_unavailable)
        }
    }

    private fun showToast(activity: Activity, messageRes: Int) {
        // Every message in this object uses the short toast duration.
        Toast.makeText(activity, messageRes, Toast.LENGTH_SHORT).show()
    }

    /**
     * Every dialog and page takes its accent colour from config.
     */
    private fun accentColor(activity: Activity): Int = config.accentColorOf(activity)

    // endregion
}
