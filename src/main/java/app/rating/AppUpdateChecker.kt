package app.rating

import app.net.ApiClient
import app.net.ApiException
import app.storage.CalendarStore
import kotlinx.serialization.json.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException

/**
 * Self-update check against `GET /v1/apps/<slug>/platforms/android/check-update`, sending the
 * current version and build as query params. **Best-effort:** returns null on any failure
 * (cancellation is still propagated).
 *
 * Auto-prompt throttling: the day of the last auto check is persisted and [shouldAutoPrompt]
 * skips a non-force update if one was already shown that day. Force updates are never
 * suppressed.
 */
class AppUpdateChecker(
    private val api: ApiClient,
    private val store: CalendarStore,
    /** App slug used in the check-update path. */
    private val appSlug: String,
    /** Current version name. */
    private val versionName: String,
    /** Current build number. */
    private val buildNumber: Long,
    /** Session access token for the authorized check path; token-less installs stay anonymous. */
    private val accessToken: suspend () -> String?,
    private val today: () -> String = { SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()) },
) {
    /**
     * Checks for an update, sending the access token when one is present. If that request is
     * rejected as unauthorized, the check is retried anonymously. Returns the info only when an
     * update is available.
     */
    suspend fun checkForUpdate(): AppUpdateInfo? {
        // A failing token supplier gives an anonymous check instead of an error. An empty token
        // counts as none.
        val accessToken = (
            try {
                this.accessToken()
            } catch (error: CancellationException) {
                // Rethrown so that coroutine cancellation is not turned into a null result.
                throw error
            } catch (error: Exception) {
                null
            }
            )?.takeIf { it.isNotEmpty() }
        return try {
            val response = try {
                fetchUpdate(accessToken)
            } catch (error: ApiException) {
                // Retries once, and only when a token was sent. A failure of the anonymous retry
                // reaches the outer catch and yields null.
                if (accessToken != null && error.isUnauthorized) {
                    fetchUpdate(accessToken = null)
                } else {
                    throw error
                }
            }
            // A non-object body and has_update false both yield null.
            val update = response?.let { AppUpdateInfo.fromResponse(it) }
            update?.takeIf { it.hasUpdate }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            null
        }
    }

    private suspend fun fetchUpdate(accessToken: String?): JsonObject? =
        api.get(
            path = "/v1/apps/$appSlug/platforms/android/check-update",
            query = mapOf(
                "current_version" to versionName,
                "current_build" to buildNumber.toString(),
            ),
            authToken = accessToken,
        ) as? JsonObject

    /** Records that an auto check ran today. */
    fun recordAutoCheckDay() {
        // A failed write is dropped, so an optional update may auto-prompt again the same day.
        runCatching { store.putString(KEY_LAST_CHECK_DAY, today()) }
    }

    /**
     * Whether the UI should auto-prompt for [info] right now: a force update always prompts; an
     * optional update prompts at most once per day.
     */
    fun shouldAutoPrompt(info: AppUpdateInfo): Boolean {
        if (info.forceUpdate) return true
        // A failed read, or no stored day, differs from today, so the prompt is shown.
        val lastDay = runCatching { store.getString(KEY_LAST_CHECK_DAY) }.getOrNull()
        return lastDay != today()
    }

    companion object {
        private const val KEY_LAST_CHECK_DAY = "nm_app_update_last_auto_day_v1"
    }
}
