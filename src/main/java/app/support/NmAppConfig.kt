package app.support

import android.app.Activity
import android.content.res.Configuration
import app.rating.RatePolicy

/**
 * What the host app hands to [NmAppSupport.prepare]: its release channel and build, how to get the
 * signed-in user's token, the rating thresholds, the links the settings and about pages open, an
 * optional availability check, and how to read its dark mode and accent colour.
 */
class NmAppConfig(
    /** Release channel; `google-play` turns on the update check and the feedback page. */
    val channel: String,
    val buildNumber: Long,
    val accessToken: suspend () -> String? = { null },
    val thresholds: RatePolicy.Thresholds = RatePolicy.Thresholds(),
    val links: Links = Links(),
    val availability: AvailabilityCheck? = null,
    /** The app's own feedback screen, opened where the web feedback page is not offered. */
    val feedbackFallback: ((Activity) -> Unit)? = null,
    private val darkMode: (Activity) -> Boolean = ::systemDark,
    private val accentColor: (Activity) -> Int = { DEFAULT_ACCENT },
) {
    /** Links of the support actions; a null link makes its action do nothing. */
    data class Links(
        val website: String? = null,
        val webConsoleUrl: String? = null,
        val websiteUrl: String? = null,
        val emailAddress: String? = null,
        val shareWebsite: String? = null,
        val socialHandle: String? = null,
    )

    fun isGooglePlay(): Boolean = channel.trim().lowercase() == "google-play"

    fun isDarkMode(activity: Activity): Boolean = darkMode(activity)

    /** Accent colour (ARGB) of the dialogs and pages support opens. */
    fun accentColorOf(activity: Activity): Int = accentColor(activity)

    companion object {
        const val DEFAULT_ACCENT = 0xFF2196F3.toInt()

        private fun systemDark(activity: Activity): Boolean =
            (activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES
    }
}
