/*
 * Gets an app data access token from the API and caches it as JSON in CalendarStore under a key
 * scoped by base URL and app slug. call() first checks a stored backoff window, then gets a token
 * through token() and runs the caller's function with it; on an unauthorized error it renews the
 * token once and retries. token() and renew() hold one mutex, so concurrent callers share a single
 * refresh, and both fall back from refresh to a device grant. Rate-limited or blocked errors seen
 * in guarded() store a backoff window that makes later calls fail early.
 */
package remotedata

import app.device.DeviceRefService
import app.net.ApiClient
import app.net.ApiException
import app.net.NmJson
import app.net.getLong
import app.net.getString
import app.storage.CalendarStore
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * App Data Token の取得とキャッシュ。
 * - API のベース URL と app_slug で分離
 * - deviceId は DeviceRefService から取得
 */
class NmDataToken(
    private val api: ApiClient,
    private val store: CalendarStore,
    private val deviceRef: DeviceRefService,
    private val appSlug: String,
    private val now: () -> Long = { System.currentTimeMillis() },
) {
    private class CachedToken(val token: String, val issuedAt: Long, val expiresAt: Long)

    private val mutex = Mutex()
    private val scope = api.baseUrl.trim('/').lowercase()
    private val tokenKey = "nm_data_token_v1|$scope|$appSlug"
    private val backoffKey = "nm_data_backoff_v1|$scope|$appSlug"

    init {
        require(!appSlug.isBlank())
    }

    internal suspend fun token(): String = mutex.withLock {
        val cached = loadCachedToken()
        val t = now()
        if (cached == null) {
            return grant()
        }
        // Refresh starts five minutes before expiry, and issuedAt later than now (a clock moved
        // back) also forces it.
        val refreshAt = cached.expiresAt - 5 * 60 * 1000L
        if (t >= refreshAt || cached.issuedAt > t) {
            // A refresh is tried only up to 30 days past expiry; older tokens go straight to a
            // device grant.
            if (t < cached.expiresAt + 30L * 24 * 60 * 60 * 1000) {
                return refreshOrGrant(cached.token)
            }
            return grant()
        }
        return cached.token
    }

    suspend fun <T> call(fn: suspend (String) -> T): T {
        checkBackoff()
        // The token fetch is guarded too, so rate limits on the token endpoint also set the
        // backoff.
        val token = guarded { token() }
        try {
            return guarded { fn(token) }
        } catch (e: ApiException) {
            if (!e.isUnauthorized) throw e
            // Only one renewal and retry happens; a second unauthorized error propagates to the
            // caller.
            val renewed = guarded { renew(token) }
            return guarded { fn(renewed) }
        }
    }

    private suspend fun renew(current: String): String = mutex.withLock {
        val cached = loadCachedToken()
        // If another caller replaced the token while this one waited for the mutex, and the new
        // token is not within five minutes of expiry, it is reused instead of refreshing again.
        if (cached != null && cached.token != current) {
            val refreshAt = cached.expiresAt - 5 * 60 * 1000L
            if (now() < refreshAt) return cached.token
        }
        return refreshOrGrant(current)
    }

    private suspend fun refreshOrGrant(current: String): String {
        try {
            return issue(buildJsonObject {
                put("grant_type", "refresh")
                put("token", current)
            })
        } catch (e: ApiException) {
            // A refresh rejected as unauthorized or with HTTP 400 falls back to a device grant;
            // other errors propagate.
            if (e.isUnauthorized || e.httpStatus == 400) {
                return grant()
            }
            throw e
        }
    }

    private suspend fun grant(): String {
        deviceRef.getOrRegister()
        try {
            return issue(buildGrantRequest())
        } catch (e: ApiException) {
            // When the server reports the device as unregistered, the device cache is cleared and
            // registration and grant are tried once more.
            if (e.messageKey == "data_token.device_not_registered") {
                deviceRef.clearCache()
                deviceRef.getOrRegister()
                return issue(buildGrantRequest())
            }
            throw e
        }
    }

    private suspend fun issue(body: JsonObject): String {
        val resp = api.post("/v1/app-data/token", body)
        val obj = resp as? JsonObject ?: throw ApiException("response.malformed")
        val token = obj.getString("access_token") ?: throw ApiException("response.malformed")
        // expires_in is accepted only from 60 seconds to 30 days; missing or out of range, such as
        // 30, becomes 86400 seconds.
        val expiresIn = obj.getLong("expires_in")?.let { secs ->
            if (secs in 60..(30L * 24 * 60 * 60)) secs else null
        } ?: (24L * 60 * 60)

        // Expiry is measured from the local clock at receipt, not a server time.
        val issuedAt = now()
        val expiresAt = issuedAt + expiresIn * 1000
        val cache = buildJsonObject {
            put("token", token)
            put("issued_at", issuedAt)
            put("expires_at", expiresAt)
        }
        store.set(tokenKey, cache.toString())
        return token
    }

    private fun buildGrantRequest(): JsonObject {
        return buildJsonObject {
            put("grant_type", "device")
            put("app_slug", appSlug)
            put("device_id", deviceRef.getDeviceId())
            put("platform", "android")
        }
    }

    private fun loadCachedToken(): CachedToken? {
        val raw = store.get(tokenKey) ?: return null
        val obj = runCatching { NmJson.parseJson(raw) as? JsonObject }.getOrNull() ?: return null
        val token = obj.getString("token") ?: return null
        val issuedAt = obj.getLong("issued_at") ?: return null
        val expiresAt = obj.getLong("expires_at") ?: return null
        // An entry whose expiry is not after its issue time counts as absent, which makes token()
        // grant anew.
        return if (expiresAt > issuedAt) CachedToken(token, issuedAt, expiresAt) else null
    }

    private fun checkBackoff() {
        val raw = store.get(backoffKey) ?: return
        val obj = runCatching { NmJson.parseJson(raw) as? JsonObject }.getOrNull() ?: return
        val from = obj.getLong("from") ?: return
        val until = obj.getLong("until") ?: return
        val n = now()
        // The from <= n check ignores a window recorded in the future.
        if (from <= n && n < until) throw ApiException("data_token.backoff")
    }

    private fun applyBackoff(ms: Long) {
        val n = now()
        val from = n
        // The window is clamped to between 1 second and 24 hours, so a retryAfter of 0 still
        // blocks for 1000 ms.
        val until = n + ms.coerceIn(1000, 24 * 60 * 60 * 1000)
        // A failure to store the backoff is swallowed, so guarded() still rethrows the original
        // exception.
        runCatching {
            val v = buildJsonObject {
                put("from", from)
                put("until", until)
            }
            store.set(backoffKey, v.toString())
        }
    }

    private suspend fun <T> guarded(block: suspend () -> T): T {
        try {
            return block()
        } catch (e: ApiException) {
            if (e.isRateLimited) {
                // Without a retryAfter value the backoff is 3600 seconds.
                val sec = e.retryAfter ?: 3600L
                applyBackoff(sec * 1000)
            } else if (e.messageKey == "data_token.blocked") {
                applyBackoff(24L * 60L * 60L * 1000L)
            }
            throw e
        }
    }

    companion object
}
