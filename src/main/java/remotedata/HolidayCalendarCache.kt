/*
 * Keeps holiday calendars per country and year in a small in-memory map backed by a persistent
 * store, and refreshes them from a remote API. refresh runs under a mutex. It validates its
 * inputs, then loads the cached snapshot from memory or the store, and returns it while it is
 * younger than freshMillis. While a recent failure is within failureBackoffMillis it skips the
 * network. Otherwise it downloads, validates and saves a new snapshot. getCalendar reads the same
 * cache without locking, checking age or touching the network.
 */
package remotedata

import app.net.ApiClient
import app.net.getString
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import app.storage.CalendarStore
import app.storage.StorageException

class HolidayCalendarCache(
    private val api: ApiClient,
    private val appSlug: String,
    private val store: CalendarStore,
    private val token: NmDataToken,
    private val freshMillis: Long = 24L * 60L * 60L * 1000L,
    private val failureBackoffMillis: Long = 60L * 60L * 1000L,
    private val clock: () -> Long = { System.currentTimeMillis() },
) {
    // Both time windows must be positive and the slug non-blank, otherwise construction throws
    // IllegalArgumentException.
    init {
        require(freshMillis > 0L)
        require(failureBackoffMillis > 0L)
        require(appSlug.isNotBlank())
    }

    // Serializes refresh calls, so lastAttemptTimes is only read or written by one caller at a
    // time and needs no further locking.
    private val mutex = Mutex()

    private class DateOrderComparator : Comparator<NmCalendarDay> {
        override fun compare(a: NmCalendarDay, b: NmCalendarDay): Int = compareValues(a.date, b.date)
    }

    // Built with access order (third argument true), so reads also reorder entries. Once a put
    // makes the size 13, the least recently used entry is evicted.
    private class EntryCache : LinkedHashMap<String, NmCalendarSnapshot>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, NmCalendarSnapshot>?): Boolean = size > 12
    }

    // Maps a cache key to the clock time of its last failed refresh, with the same 12-entry
    // least-recently-used limit.
    private class FetchTimeCache : LinkedHashMap<String, Long>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Long>?): Boolean = size > 12
    }

    private val entryCache = EntryCache()

    private val lastAttemptTimes = FetchTimeCache()

    // Each part is length-prefixed so that parts containing ':' cannot collide.
    private fun cacheKey(country: String, year: Int): String =
        "nm_calendar_v2:${
            listOf(
                api.baseUrl,
                appSlug,
                country,
                year.toString(),
            ).joinToString(":") { value ->
                "${value.length}:$value"
            }
        }"

    // Rejects the whole array by throwing on the first bad row, so a partly valid response never
    // becomes a snapshot. The returned list is sorted by date text, which matches chronological
    // order for yyyy-MM-dd.
    private fun parseDays(
        rows: JsonArray,
        country: String,
        year: Int,
    ): List<NmCalendarDay> {
        check(rows.size <= 366)
        val format =
            SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).apply {
                isLenient = false
            }
        val seen = mutableSetOf<String>()
        return rows.map { element ->
            val row = element as? JsonObject ?: error("invalid row")
            val date = row.getString("date") ?: error("date missing")
            // For year 2024, "2024-13-01" passes this pattern but fails the non-lenient parse on
            // the next line, so both checks are needed.
            check(date.matches(Regex("$year-\\d{2}-\\d{2}")))
            val parsed = format.parse(date)
            check(format.format(parsed) == date)
            check(row.getString("country_code") == country)
            val type = row.getString("day_type")?.toIntOrNull() ?: error("type missing")
            check(type == 2 || type == 3)
            // Set.add returns false for a date already seen, so a repeated date fails the check.
            check(seen.add(date)) { "duplicate date" }
            NmCalendarDay(date, type)
        }.sortedWith(DateOrderComparator())
    }

    private fun loadCached(
        key: String,
        country: String,
        year: Int,
    ): NmCalendarSnapshot? {
        // Reads are synchronized too, because an access-ordered get reorders the map and
        // getCalendar calls this without the mutex.
        synchronized(entryCache) {
            entryCache[key]?.let { return it }
        }
        return try {
            store.read(key)?.let { raw ->
                val document = Json.parseToJsonElement(raw) as? JsonObject ?: return@let null
                val storedAt = document.getString("stored_at")?.toLongOrNull() ?: error("timestamp missing")
                check(storedAt >= 0L)
                val days =
                    parseDays(
                        document["days"] as? JsonArray ?: error("days missing"),
                        country,
                        year,
                    )
                // An empty day list is treated as no snapshot, matching refresh, which never saves
                // an empty download.
                if (days.isEmpty()) {
                    null
                } else {
                    NmCalendarSnapshot(country, year, storedAt, days)
                }
            }?.also { snapshot ->
                synchronized(entryCache) { entryCache[key] = snapshot }
            }
        } catch (error: CancellationException) {
            // Cancellation and storage failures propagate; only data problems are turned into a
            // miss.
            throw error
        } catch (error: StorageException) {
            throw error
        } catch (ignored: Exception) {
            null
        }
    }

    private fun toJson(snapshot: NmCalendarSnapshot): JsonObject =
        buildJsonObject {
            put("stored_at", snapshot.storedAt)
            put(
                "days",
                JsonArray(
                    snapshot.days.map { day ->
                        buildJsonObject {
                            put("date", day.date)
                            put("day_type", day.dayType)
                            // The country is repeated on every row so that parseDays' country
                            // check passes when the stored document is read back.
                            put("country_code", snapshot.country)
                        }
                    },
                ),
            )
        }

    private fun toResult(snapshot: NmCalendarSnapshot?): NmCalendarResult =
        NmCalendarResult(
            if (snapshot == null) {
                NmCalendarStatus.UNAVAILABLE
            } else {
                NmCalendarStatus.CACHED
            },
            snapshot,
        )

    // Returns a stored snapshot of any age. It does not check the country or year format, and a
    // storage failure yields null.
    fun getCalendar(
        country: String,
        year: Int,
    ): NmCalendarSnapshot? {
        val normalizedCountry = country.uppercase(Locale.ROOT)
        return try {
            loadCached(cacheKey(normalizedCountry, year), normalizedCountry, year)
        } catch (ignored: StorageException) {
            null
        }
    }

    suspend fun refresh(
        country: String,
        year: Int,
    ): NmCalendarResult =
        mutex.withLock {
            // These checks run before the try block, so invalid arguments throw
            // IllegalArgumentException instead of producing a result.
            require(year in 1900..2200)
            val normalizedCountry = country.uppercase(Locale.ROOT)
            require(normalizedCountry.matches(Regex("[A-Z]{2}")))
            val key = cacheKey(normalizedCountry, year)
            val cached =
                try {
                    loadCached(key, normalizedCountry, year)
                } catch (ignored: StorageException) {
                    // If the store cannot be read, no download is attempted.
                    return NmCalendarResult(NmCalendarStatus.UNAVAILABLE, null)
                }
            val requestedAt = clock()
            // With a 24-hour window, a snapshot stored 10 hours ago is fresh and one stored 25
            // hours ago is not. A storedAt later than now is never fresh.
            val ageValid = cached != null && cached.storedAt <= requestedAt && requestedAt - cached.storedAt < freshMillis
            if (ageValid) {
                // A fresh cached snapshot is reported as CACHED.
                return NmCalendarResult(NmCalendarStatus.CACHED, cached)
            }
            // A recent failed attempt suppresses network requests until the backoff has passed.
            val previousAttempt = lastAttemptTimes[key]
            // With a one-hour backoff, a failure 30 minutes ago returns a stale snapshot as
            // CACHED, or UNAVAILABLE when none exists.
            if (previousAttempt != null && previousAttempt <= requestedAt && requestedAt - previousAttempt < failureBackoffMillis) {
                return toResult(cached)
            }
            try {
                val rows =
                    token.call { signed ->
                        api.get(
                            "/v1/calendar/holidays",
                            mapOf(
                                "country" to normalizedCountry,
                                "from" to "$year-01-01",
                                "to" to "$year-12-31",
                                "page" to "1",
                                "page_size" to "366",
                                "special" to "true",
                                "app_slug" to appSlug,
                            ),
                            signed,
                        )
                    } as? JsonArray ?: error("calendar array missing")
                val days = parseDays(rows, normalizedCountry, year)
                // A year with no special dates counts as a failure, so it starts the backoff.
                check(days.isNotEmpty()) { "No published special dates; year coverage unknown" }
                // A download that drops any date from the previous snapshot is rejected, and the
                // older data is kept.
                check(days.map { it.date }.containsAll(cached?.days.orEmpty().map { it.date }))
                // The stored time is read after the download finishes, not taken from requestedAt.
                val snapshot = NmCalendarSnapshot(normalizedCountry, year, clock(), days)
                // The store is written before the memory map. A write failure is caught below,
                // counted as a failed attempt, and leaves memory unchanged.
                store.write(key, toJson(snapshot).toString())
                synchronized(entryCache) { entryCache[key] = snapshot }
                lastAttemptTimes.remove(key)
                NmCalendarResult(NmCalendarStatus.DOWNLOADED, snapshot)
            } catch (error: CancellationException) {
                throw error
            } catch (ignored: Exception) {
                // The backoff is measured from the start of the failed attempt.
                lastAttemptTimes[key] = requestedAt
                toResult(cached)
            }
        }
}
