package app.catalog

import app.net.NmJson
import app.storage.CalendarStore
import app.time.Clock
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Per-user disk + memory cache of the signed-in user's entitlements, fetched through [PayApi].
 * Entries are keyed per signed-in user by the [userId] the host supplies, so accounts never share
 * a slot.
 */
class NmEntitlementCache internal constructor(
    private val pay: PayApi,
    private val store: CalendarStore,
    private val clock: Clock,
    private val appSlug: String,
    private val userId: () -> String?,
) {
    /** JSON-array codec for the persisted entitlement rows. */
    companion object {
        /**
         * Null fields are left out rather than written as JSON null, and quota is always stored as
         * a double.
         */
        fun encodeEntitlements(rows: List<Entitlement>): String = buildJsonArray {
            for (r in rows) add(buildJsonObject {
                r.rowKind?.let { put("row_kind", it) }
                r.serviceKey?.let { put("service_key", it) }
                r.serviceName?.let { put("service_name", it) }
                r.status?.let { put("status", it) }
                r.expiresAt?.let { put("expires_at", it) }
                r.expiresAtLocal?.let { put("expires_at_local", it) }
                r.quota?.let { put("quota", it.toDouble()) }
                r.serviceIconUrl?.let { put("service_icon_url", it) }
                r.serviceShortDescription?.let { put("service_short_description", it) }
            })
        }.toString()

        /**
         * Malformed text or a non-array top level yields an empty list instead of throwing. Array
         * elements that are not objects are dropped.
         */
        fun decodeEntitlements(text: String): List<Entitlement> = runCatching {
            val arr = NmJson.parseJson(text) as JsonArray
            arr.mapNotNull { (it as? JsonObject)?.let(Entitlement::parse) }
        }.getOrDefault(emptyList())
    }

    /** In-memory mirror so reads are cheap after the first load; keyed by the user it describes. */
    @Volatile private var cache: Pair<String, List<Entitlement>>? = null

    /**
     * Both appSlug and userId are part of the key, so two apps sharing the store, or two users of
     * one app, never read each other's rows.
     */
    private fun cacheKey(userId: String): String = "nm_entitlements|$appSlug|$userId"

    /**
     * Best currently-active record for [serviceKey], or null: among the cached rows that are active
     * at the current device time, the latest-expiring one (see [pickLatest]).
     */
    fun findEntitlement(serviceKey: String): Entitlement? =
        loadEntitlements().pickLatest(serviceKey, clock.nowMillis())

    /** True when the signed-in user has any active entitlement for [serviceKey]. */
    fun hasEntitlement(serviceKey: String): Boolean = findEntitlement(serviceKey) != null

    /**
     * Re-fetch this user's entitlements from Pay and persist them. Returns the fresh list, or
     * null when no user is signed in, the fetch fails, or the signed-in user changed meanwhile.
     */
    suspend fun refresh(): List<Entitlement>? {
        // The user is captured before the fetch so it can be compared again afterwards.
        val id = userId() ?: return null
        // A thrown fetch or a null result returns before the memory or disk copy is touched.
        val rows = runCatching { pay.entitlements() }.getOrNull() ?: return null
        // Skip committing when the signed-in user changed during the fetch.
        if (userId() != id) return null
        // Memory is updated first. A failed disk write is swallowed, so after a restart the older
        // disk rows come back.
        cache = id to rows
        runCatching { store.put(cacheKey(id), encodeEntitlements(rows)) }
        return rows
    }

    /** Drop the cached entitlements for [userId] (or whoever is signed in). */
    fun clear(userId: String?) {
        // Fallback order: the explicit argument, then the user the memory mirror belongs to, then
        // the signed-in user.
        val id = userId ?: cache?.first ?: this.userId()
        // The mirror is dropped even when the id names a user it does not hold.
        cache = null
        if (id != null) runCatching { store.remove(cacheKey(id)) }
    }

    private fun loadEntitlements(): List<Entitlement> {
        // With no signed-in user, the result is empty and the mirror is left as is.
        val id = userId() ?: return emptyList()
        // The mirror counts as a hit only for the current user. A switched account falls through
        // to disk.
        val hit = cache?.takeIf { it.first == id }?.second
        if (hit != null) return hit
        // A failed read or undecodable text gives an empty list. That list is cached too, so disk
        // is not read again until refresh or clear.
        val loaded = runCatching { store.get(cacheKey(id)) }.getOrNull()
            ?.let { decodeEntitlements(it) }
            ?: emptyList()
        cache = id to loaded
        return loaded
    }
}
