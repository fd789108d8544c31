package remotedata

import app.net.ApiClient
import app.net.getDouble
import app.net.getString
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.put
import app.storage.CalendarStore
import app.storage.DefaultCalendarStore

/**
 * Public-rates client for `/v1/exchange-rates/latest`.
 *
 * The client passes the required [appSlug] as `app_slug`; it does not
 * check it itself.
 *
 * Caching is **persisted** via the injected [CalendarStore], keyed by the
 * API client's base URL, so the cache survives process launches:
 * - Disk hit when fresh; network only on miss.
 * - On miss, fetch; on success cache. On failure, return the last
 *   cached snapshot even if stale.
 * - Per-key Mutex collapses concurrent misses into one fetch.
 * - Soft TTL via `now()` (default 1 h).
 */
class NmExchangeRates(
    private val api: ApiClient,
    private val appSlug: String,
    private val store: CalendarStore = DefaultCalendarStore(),
    private val ttlMillis: Long = 60L * 60_000L,
    private val now: () -> Long = System::currentTimeMillis,
) {
    private val mutexes = ConcurrentHashMap<String, Mutex>()

    /**
     * A null and an empty base map to the same key, just as withBase sends neither.
     */
    private fun cacheKey(kind: String, base: String?): String =
        "nm_exchange_rates_v1:${api.baseUrl}:$appSlug:${base ?: ""}:$kind"

    private suspend fun getCached(
        key: String,
        fetch: () -> Map<String, String>,
    ): NmExchangeRateSnapshot? {
        // One Mutex per cache key, kept for the life of the client; different keys never block
        // each other.
        val mutex = mutexes.computeIfAbsent(key) { Mutex() }
        mutex.withLock {
            // Read under the lock, so callers that waited behind a fetch find the newly written
            // entry and skip the network.
            val cached = readStored(key)
            // A stored entry is fresh only if stored_at lies in [now − ttl, now]; with a 1 h TTL
            // and now = 10,000,000, that is 6,400,000..10,000,000. A stored_at in the future
            // counts as stale.
            val freshBefore = cached != null &&
                cached.second in (now() - ttlMillis)..now()
            if (freshBefore) return cached.first
            val fresh = fetchRates(fetch())
            if (fresh != null) {
                writeStored(key, fresh)
                return fresh
            }
            // A failed or empty fetch falls back to the stale snapshot, or null when nothing
            // usable is stored.
            return cached?.first
        }
    }

    private suspend fun fetchRates(params: Map<String, String>): NmExchangeRateSnapshot? =
        try {
            val response = api.get("/v1/exchange-rates/latest", params)
            val array = response as? JsonArray ?: emptyList()
            // Drop entries with malformed `rate` values rather than letting one bad
            // row void the whole snapshot.
            val rates = array.mapNotNull { element ->
                val obj = element as? JsonObject ?: return@mapNotNull null
                val target = obj.getString("target_cur") ?: return@mapNotNull null
                val value = obj.getDouble("rate") ?: return@mapNotNull null
                // Zero, negative, NaN and infinite rates are dropped.
                if (value.isInfinite() || value.isNaN() || value <= 0.0) return@mapNotNull null
                target to value
            }.toMap()
            if (rates.isEmpty()) null
            else {
                // Base and date come from the first element only; if it is not an object, base
                // falls back to the requested base, then "USD".
                val firstObj = array.firstOrNull() as? JsonObject
                NmExchangeRateSnapshot(
                    base = firstObj?.getString("base_cur") ?: params["base"] ?: "USD",
                    date = firstObj?.getString("date"),
                    rates = rates,
                )
            }
        } catch (e: CancellationException) {
            // Rethrow cancellation so it reaches the caller instead of turning into a null result.
            throw e
        } catch (_: Exception) {
            null
        }

    private fun withBase(params: Map<String, String>, base: String?): Map<String, String> =
        if (base.isNullOrEmpty()) params else params + ("base" to base)

    // ─── Disk persistence ───────────────────────────────────────────────────

    private fun readStored(key: String): Pair<NmExchangeRateSnapshot, Long>? {
        return try {
            val blob = store.read(key) ?: return null
            val element = Json.parseToJsonElement(blob) as? JsonObject ?: return null
            val storedAt = element.getString("stored_at")?.toLongOrNull() ?: return null
            val base = element.getString("base") ?: return null
            val date = element.getString("date")
            val ratesObj = element["rates"] as? JsonObject
            val rates = ratesObj?.entries?.mapNotNull { (code, value) ->
                val number = (value as? JsonPrimitive)?.contentOrNull?.toDoubleOrNull() ?: return@mapNotNull null
                code to number
            }?.toMap() ?: emptyMap()
            // A stored entry with no parseable rates counts as a miss.
            if (rates.isEmpty()) null
            else NmExchangeRateSnapshot(base = base, date = date, rates = rates) to storedAt
        } catch (_: Exception) {
            null
        }
    }

    private fun writeStored(key: String, snapshot: NmExchangeRateSnapshot) {
        val cached = buildJsonObject {
            put("stored_at", now().toString())
            put("base", snapshot.base)
            snapshot.date?.let { put("date", it) }
            put("rates", buildJsonObject {
                snapshot.rates.forEach { (code, rate) -> put(code, rate) }
            })
        }
        // A failed disk write is ignored; the fetched snapshot is still returned.
        runCatching { store.write(key, cached.toString()) }
    }

    /**
     * Fetch the **full** rate snapshot for [base] (`all=true`).
     *
     * Caching is keyed per (slug, base) so snapshots for different bases
     * live side-by-side in the [store]. The cached snapshot is served
     * even past TTL if the refresh fails.
     */
    suspend fun getLatest(
        base: String? = null,
    ): NmExchangeRateSnapshot? {
        val params = withBase(mapOf("app_slug" to appSlug, "all" to "true"), base)
        return getCached(cacheKey("all", base)) { params }
    }

    companion object
}
