package deletion

import android.content.Context
import app.net.IsoDateParser
import app.net.NmJson
import app.net.getObject
import app.net.getString
import auth.AuthSdk
import ej.easyjoy.wxpay.cn.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import network.NetworkModule
import okhttp3.Request

/**
 * The "your account is scheduled for deletion" line of the settings page: asks the account
 * server for a pending deletion request of the signed-in user.
 */
object DeletionNotice {

    private const val DAY_MS = 24L * 60 * 60 * 1000
    private val TERMINAL = setOf("cancelled", "canceled", "completed", "deleted", "done", "executed", "failed")

    /**
     * The notice text, or null when no deletion is pending, nobody is signed in, or the server
     * could not be asked.
     */
    suspend fun fetch(context: Context): String? {
        if (!NetworkModule.isInitialized) return null
        val request = runCatching { currentRequest() }.getOrNull() ?: return null
        val status = request.getString("status").orEmpty().lowercase()
        if (status in TERMINAL) return null
        val days = scheduledAtMs(request)?.let { remainingDays(it, System.currentTimeMillis()) }
        return if (days != null) {
            context.getString(R.string.account_deletion_notice_days, days)
        } else {
            context.getString(R.string.account_deletion_notice)
        }
    }

    /** Whole days left, rounded up; 0 once the time has passed. */
    fun remainingDays(scheduledAtMs: Long, nowMs: Long): Int {
        val diff = scheduledAtMs - nowMs
        if (diff <= 0) return 0
        return ((diff + DAY_MS - 1) / DAY_MS).toInt()
    }

    private suspend fun currentRequest(): JsonObject? {
        val session = AuthSdk.authSession
        if (!session.isSignedIn()) return null
        val token = session.freshAccessToken()
        val url = AuthSdk.config.endpoint() + "/api/my-account/deletion-request"
        val http = NetworkModule.instance.http
        return withContext(Dispatchers.IO) {
            http.newCall(
                Request.Builder().url(url).header("Authorization", "Bearer $token").get().build()
            ).execute().use { response ->
                if (!response.isSuccessful) return@use null
                val body = response.body?.string().orEmpty()
                (NmJson.parseJson(body) as? JsonObject)?.getObject("request")
            }
        }
    }

    private fun scheduledAtMs(request: JsonObject): Long? {
        val raw = listOf("scheduled_at", "scheduledAt", "scheduled_deletion_at", "scheduledDeletionAt")
            .firstNotNullOfOrNull { request.getString(it) } ?: return null
        raw.toLongOrNull()?.let { return if (it < 100_000_000_000L) it * 1000 else it }
        return IsoDateParser.parseTimestamp(raw)
    }
}
