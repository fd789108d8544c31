package auth.carrier

import android.app.Activity
import app.net.ApiClient
import app.net.getBoolean
import app.net.getObject
import app.net.getString
import app.storage.CalendarStore
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** Server side of the carrier one-tap: the per-carrier switches and the token exchange. */
class CarrierConfig(
    private val api: ApiClient,
    val appSlug: String,
    val appVersion: String,
) {
    /** Which carriers the server allows for [carrierName] (the SIM's operator). */
    class Switches(private val allowed: Set<String>) {
        fun allows(key: String): Boolean = key in allowed
    }

    /** A failed lookup allows nothing. */
    suspend fun switches(carrierName: String): Switches = runCatching {
        val data = api.get(
            "/v1/auth/carrier/switches",
            mapOf("app_slug" to appSlug, "carrier" to carrierName),
        ) as? JsonObject
        val keys = data?.getObject("switches")?.let { sw ->
            sw.keys.filter { sw.getBoolean(it) == true }.toSet()
        } ?: emptySet()
        Switches(keys)
    }.getOrDefault(Switches(emptySet()))

    /**
     * Hands the carrier token to the server for the PKCE exchange. Returns the server's error
     * code, or null when the exchange was accepted.
     */
    suspend fun exchange(carrierName: String, key: String, accessToken: String, verifier: String): String? =
        runCatching {
            val data = api.post(
                "/v1/auth/carrier/exchange",
                buildJsonObject {
                    put("app_slug", appSlug)
                    put("carrier", carrierName)
                    put("carrier_key", key)
                    put("access_token", accessToken)
                    put("code_verifier", verifier)
                },
            ) as? JsonObject
            data?.getString("error")
        }.getOrElse { "exchange_failed" }
}

/** Keeps one [CarrierProvider.prepare] result until it is used or cleared. */
class NmCarrierPrefetch {
    @Volatile
    private var last: NmCarrierPrepareResult? = null

    /** A prepare that does not answer within [timeoutMs] counts as unavailable. */
    suspend fun prepare(provider: CarrierProvider, activity: Activity, timeoutMs: Long): NmCarrierPrepareResult {
        last?.takeIf { it.available }?.let { return it }
        val result = withTimeoutOrNull(timeoutMs) { provider.prepare(activity) }
            ?: NmCarrierPrepareResult(available = false, code = "timeout")
        last = result
        return result
    }

    fun clear() {
        last = null
    }
}

/** A carrier whose quota ran out is skipped for [SUSPEND_MS]. */
class Suspension(private val store: CalendarStore, private val nowMs: () -> Long = System::currentTimeMillis) {
    fun isSuspended(key: String): Boolean {
        val until = runCatching { store.get(KEY_PREFIX + key)?.toLongOrNull() }.getOrNull() ?: return false
        return nowMs() < until
    }

    fun mark(key: String) {
        runCatching { store.put(KEY_PREFIX + key, (nowMs() + SUSPEND_MS).toString()) }
    }

    private companion object {
        const val KEY_PREFIX = "nm_carrier_suspended|"
        const val SUSPEND_MS = 24 * 60 * 60 * 1000L
    }
}
