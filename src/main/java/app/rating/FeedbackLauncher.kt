/*
 * Builds the feedback page URL and opens a URL in NmFeedbackActivity, passing it with the device
 * ref and accent colour as intent extras. Query values are URL-encoded with spaces as %20, and the
 * token goes after '#' rather than into the query.
 */
package app.rating

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.net.RequestHeaders
import com.velteria.nm.app.NmFeedbackActivity
import java.net.URLEncoder
import java.util.Locale

/**
 * Feedback entry: opens the `/v1/feedback/page` URL in the in-app WebView screen rather than
 * a browser. The token travels in the URL **fragment**, which browsers do not send to the
 * server.
 */
object FeedbackLauncher {

    @JvmStatic
    fun open(context: Context, url: String, deviceRef: String, accent: Int) {
        val intent = Intent(context, NmFeedbackActivity::class.java)
            .putExtra("nm_feedback_url", url)
            .putExtra("nm_feedback_device_ref", deviceRef)
            .putExtra("nm_feedback_accent", accent)
        // A context that is not an activity has no task to start into, so it needs NEW_TASK.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun buildUrl(
        apiBase: String,
        appSlug: String,
        deviceRef: String,
        appVersion: String?,
        token: String?,
        locale: Locale = Locale.getDefault(),
    ): String {
        require(deviceRef.isNotEmpty()) { "deviceRef" }
        val params = linkedMapOf(
            "app" to appSlug,
            "locale" to RequestHeaders.languageTag(locale),
            "device_ref" to deviceRef,
        )
        if (!appVersion.isNullOrEmpty()) params["app_version"] = appVersion
        // linkedMapOf keeps insertion order, so app comes first and app_version last; a deviceRef
        // of "a b" becomes a%20b, not a+b.
        val query = params.entries.joinToString("&") { (key, value) ->
            "$key=${URLEncoder.encode(value, "UTF-8").replace("+", "%20")}"
        }
        // A null or empty token adds no fragment at all.
        val fragment = if (token.isNullOrEmpty()) "" else "#token=$token"
        return "${apiBase.trimEnd('/')}/v1/feedback/page?$query$fragment"
    }
}
