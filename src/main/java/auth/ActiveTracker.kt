/*
 * Sends an active-device report to the tracking endpoint, with a token when signed in and without
 * one otherwise. report() throttles on the time of the last successful report and lets only one
 * job run at a time. startForeground runs a loop that calls report() every five minutes until
 * stopForeground cancels it. run() builds the body, posts it, stamps the time and checks the reply
 * for eviction. The last report time and both jobs are volatile, and jobs are replaced only under
 * the instance lock.
 */
package auth

import android.os.Handler
import android.os.Looper
import app.net.ApiClient
import app.net.getBoolean
import app.net.getString
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Active-user reporter; runs whether or not the user is signed in. Reports at most
 * every 5 minutes while foregrounded. An `evicted` response with reason
 * `device_limit_exceeded` ends the signed-in session as [SignOutReason.DEVICE_EVICTED]
 * and fires [listener] on the main thread.
 */
class ActiveTracker internal constructor(
    private val session: AuthSession,
    private val api: ApiClient,
    private val appSlug: String,
    private val appVersion: String,
    private val deviceRef: suspend () -> String,
    private val nowMs: () -> Long = System::currentTimeMillis,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main),
) {
    /**
     * Posts the eviction callback to the main looper, so the listener runs on the main thread
     * whatever dispatcher scope uses.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Set only after a successful post; starting at 0 lets the first report pass the throttle.
     */
    @Volatile
    private var lastReportTime: Long = 0

    @Volatile
    private var reportJob: Job? = null

    @Volatile
    private var foregroundJob: Job? = null

    @Volatile
    var listener: (() -> Unit)? = null

    fun report() {
        val now = nowMs()
        // at most one report per 5 minutes
        if (now - lastReportTime < 300_000L) return
        // The throttle check sits outside the lock, so two callers may both pass it; the lock and
        // the isActive test keep them from launching two jobs.
        synchronized(this) {
            if (reportJob?.isActive == true) return
            reportJob = scope.launch { run() }
        }
    }

    internal suspend fun run() {
        try {
            // An empty device ref ends the report silently with no time recorded, so the next call
            // tries again.
            val deviceRef = deviceRef().takeIf { it.isNotEmpty() } ?: return

            val body = buildJsonObject {
                put("device_ref", deviceRef)
                put("app_slug", appSlug)
                put("platform", "android")
                put("app_version", appVersion)
            }
            val data = try {
                if (!session.isSignedIn()) {
                    api.post("/v1/tracking/active", body, deviceRef = deviceRef)
                } else {
                    // Signed-in reports go through the refresher, which supplies the token used
                    // for the post.
                    session.tokenRefresher.call { token ->
                        api.post("/v1/tracking/active", body, authToken = token, deviceRef = deviceRef)
                    }
                }
            } catch (e: AuthException) {
                // An auth failure skips the report without updating lastReportTime, so the
                // throttle does not hold off the next attempt.
                return
            }

            // Stamped after the response: a post stamped at 0 ms makes report() return early at
            // 299_999 ms and run at 300_000 ms.
            lastReportTime = nowMs()

            val evicted = (data as? JsonObject)?.let { obj ->
                obj.getBoolean("evicted") == true &&
                    obj.getString("reason") == "device_limit_exceeded"
            } ?: false

            // Rechecks sign-in because the session may have ended during the post; an eviction
            // reply while signed out is ignored.
            if (evicted && session.isSignedIn()) {
                session.endIfSignedIn(SignOutReason.DEVICE_EVICTED)
                listener?.let { cb -> handler.post { cb() } }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so stopping the job or scope cancels it instead of being
            // swallowed by the catch-all below.
            throw e
        } catch (e: Exception) {
            // best-effort fire-and-forget
        }
    }

    /**
     * Starts the 5-minute report loop if it is not running, cancels the session's
     * pending retry and, if [immediate], reports right away.
     */
    fun startForeground(immediate: Boolean = true) {
        synchronized(this) {
            if (foregroundJob?.isActive != true) {
                // The loop waits before its first report, and immediate covers the initial one;
                // each tick still passes through report()'s throttle.
                foregroundJob = scope.launch {
                    while (isActive) {
                        delay(300_000L)
                        report()
                    }
                }
            }
        }
        session.resumedFromAlipayAuth()
        if (immediate) report()
    }

    fun stopForeground() {
        synchronized(this) {
            foregroundJob?.cancel()
            foregroundJob = null
        }
    }

    companion object
}
