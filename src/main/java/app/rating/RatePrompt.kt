/*
 * Connects stored rating state to the policy and the dialogs. maybeShow loads a snapshot from
 * AppReviewStore and asks RatePolicy.checkPrompt whether to prompt. On approval it either requests
 * the review card on the google-play channel, or records the prompt and shows
 * AppDialogs.showRating, mapping the result back into store calls. showRatingDialog bypasses both
 * the policy and the store.
 */
package app.rating

import android.app.Activity
import android.content.Context

/**
 * 应用内评分引导的入口。
 *
 * 时钟可注入。`google-play` 渠道由 `ReviewHelper` 走系统评分卡，其他渠道走内置评分弹窗。
 */
class RatePrompt(
    context: Context,
    private val versionName: String,
    private val channel: String,
    private val thresholds: RatePolicy.Thresholds = RatePolicy.Thresholds(),
    private val nowMs: () -> Long = System::currentTimeMillis,
) {
    /**
     * The store gets the same injected clock that is used for decisions.
     */
    private val store = AppReviewStore(context, nowMs)
    /**
     * Matching ignores case and surrounding spaces, so " Google-Play " counts.
     */
    private val isGooglePlay: Boolean get() = channel.trim().lowercase() == "google-play"

    /**
     * 直接打开评分弹窗（不记录触发状态）；`google-play` 渠道且系统评分卡成功显示时不再弹出。
     * 选择评分时打开评分页面。
     */
    fun showRatingDialog(activity: Activity, rateColor: Int, onFeedback: () -> Unit) {
        if (isGooglePlay && ReviewHelper.requestReview(activity)) return
        // showDontAsk is false here, so the second callback argument is always false and is
        // ignored.
        AppDialogs.showRating(activity, rateColor, false) { choice, _ ->
            when (choice) {
                AppDialogs.Choice.RATE -> MarketLauncher.openRatingPage(activity)
                AppDialogs.Choice.FEEDBACK -> onFeedback()
                AppDialogs.Choice.LATER -> {}
            }
        }
    }

    /**
     * 满足触发条件时展示评分引导并记录一次弹出，展示了则返回 true。
     *
     * `google-play` 渠道只在系统评分卡成功显示后记录弹出。
     */
    fun maybeShow(activity: Activity, rateColor: Int, onFeedback: () -> Unit): Boolean {
        val state = store.loadState()
        val promptReason = RatePolicy.checkPrompt(state, nowMs(), versionName, thresholds)
        if (promptReason != null) return false

        if (isGooglePlay) {
            // A failed review request records nothing, so a later call may try again.
            if (!ReviewHelper.requestReview(activity)) return false
            store.recordAutoPrompt(versionName)
            return true
        } else {
            // The prompt is recorded before showing, so it counts even if the user just closes the
            // dialog.
            store.recordAutoPrompt(versionName)
            AppDialogs.showRating(activity, rateColor, true) { choice, dontAskAgain ->
                when (choice) {
                    AppDialogs.Choice.RATE -> {
                        store.recordRated(versionName)
                        MarketLauncher.openRatingPage(activity)
                    }
                    AppDialogs.Choice.FEEDBACK -> {
                        // dontAskAgain can only arrive true together with FEEDBACK, as showRating
                        // reports it.
                        if (dontAskAgain) store.dismissForever()
                        onFeedback()
                    }
                    AppDialogs.Choice.LATER -> {}
                }
            }
            return true
        }
    }

    fun clear() {
        store.recordLaunch()
    }
}
