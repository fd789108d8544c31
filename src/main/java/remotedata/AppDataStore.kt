package remotedata

import app.net.ApiClient
import app.net.ApiException
import app.net.NmJson
import app.net.getLong
import app.net.getObject
import app.net.getObjectList
import app.net.getString
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap

/**
 * Remote app-data consumer: syncs datasets from the server into a local cache and reads them
 * back from local data.
 */
class AppDataStore(
    private val api: ApiClient,
    private val token: NmDataToken,
    appSlug: String,
    root: File,
    private val schemas: Map<String, Int>,
    private val fallback: FallbackSource? = null,
    private val successIntervalMillis: Long = 24 * 60 * 60 * 1000L,
    private val failureIntervalMillis: Long = 60 * 60 * 1000L,
    private val now: () -> Long = System::currentTimeMillis,
) {
    private val cache = DatasetCache(
        File(root, KeyHasher.hashKey("${api.baseUrl.trimEnd('/').lowercase()}|$appSlug").take(24)),
    )
    private val mutex = Mutex()

    init {
        require(appSlug.isNotBlank())
        require(schemas.isNotEmpty() && schemas.all { (key, value) -> DatasetCache.KEY_PATTERN.matches(key) && value > 0 })
        require(successIntervalMillis > 0 && failureIntervalMillis > 0)
    }

    /**
     * Held in memory only, so the first lookup after construction always reads the fallback.
     */
    private val lastChecked = ConcurrentHashMap<String, Long>()

    /**
     * Looks up a dataset from local data only, falling back to zh-Hans when the requested
     * language has none. Returns null for an unknown key.
     */
    fun lookup(key: String, lang: String): NmDataset? {
        val maxSchema = schemas[key] ?: return null
        val found = findNewest(key, lang, maxSchema)
        if (found != null || lang == "zh-Hans") return found
        return findNewest(key, "zh-Hans", maxSchema)
    }

    /** Merges disk cache + fallback source and returns the newest version. */
    private fun findNewest(key: String, lang: String, maxSchema: Int): NmDataset? {
        // A cached entry whose key, language or schema does not match is ignored.
        val cached = cache.getEntry(key, lang)?.data?.let { NmDataset.parse(it) }
            ?.takeIf { it.key == key && it.contentLang == lang && it.schema <= maxSchema }
        // The cached copy is at least as new as the fallback seen last time → skip reading the
        // fallback again.
        val checked = "$key.$lang"
        val lastVersion = lastChecked[checked]
        if (cached != null && lastVersion != null && cached.version >= lastVersion) return cached
        val fallbackDataset = loadFallback(key, lang)
        // Records the fallback version, or 0 when there is none, so later lookups skip the
        // fallback read while the cached copy is at least this new.
        lastChecked[checked] = fallbackDataset?.version ?: 0
        // On a version tie the cached copy wins, because it is listed first.
        return listOfNotNull(cached, fallbackDataset?.takeIf { it.schema <= maxSchema })
            .maxByOrNull { it.version }
    }

    private fun loadFallback(key: String, lang: String): NmDataset? {
        val source = fallback ?: return null
        // Any read or parse error of the fallback is treated as having no fallback.
        val raw = runCatching { source.read(key, lang)?.let { NmJson.parseJson(it) as? JsonObject } }.getOrNull() ?: return null
        return NmDataset.parse(raw)?.takeIf { it.key == key && it.contentLang == lang }
    }

    private suspend fun download(
        key: String,
        lang: String,
        expectedVersion: Long,
        expectedSha256: JsonObject?,
    ): DownloadResult {
        val claimedEntry = cache.getEntry(key, lang)
        val response = token.call { bearer ->
            api.getConditional(
                "/v1/app-data/datasets/$key",
                query = mapOf("lang" to lang),
                authToken = bearer,
                etag = claimedEntry?.etag,
            )
        }
        if (response.isNotModified) return DownloadResult.SAME

        val body = response.data as? JsonObject ?: throw ApiException("response.malformed")
        val dataset = NmDataset.parse(body) ?: throw ApiException("response.malformed")
        // The downloaded dataset must be exactly the key, version and language the manifest
        // announced.
        check(dataset.key == key && dataset.version == expectedVersion && dataset.contentLang == lang)
        // The hash is looked up by language. When the manifest has no hash for it, verification is
        // skipped. A mismatch throws, which marks this dataset failed but does not stop the sync.
        expectedSha256?.getString(dataset.contentLang)
            ?.let { check(it.equals(NmDataset.sha256Hex(body), ignoreCase = true)) { "sha256 mismatch" } }
        // The schema is checked only after the identity and hash checks. An unsupported dataset is
        // not stored and not marked failed, so the next sync downloads it again.
        if (dataset.schema > schemas.getValue(key)) return DownloadResult.UNSUPPORTED
        cache.putEntry(key, lang, response.etag, body)
        return DownloadResult.UPDATED
    }

    /**
     * Fetches the manifest (conditionally) and then downloads newer datasets for the requested
     * languages.
     */
    suspend fun sync(languages: Collection<String>, force: Boolean = false): NmAppDataSyncResult =
        mutex.withLock { withContext(Dispatchers.IO) { syncLocked(languages.toSet(), force) } }

    /**
     * Keeps the previous ETag and manifest so the next attempt can still make a conditional
     * request.
     */
    private fun recordFailure(
        previous: DatasetCache.SyncState?,
        now: Long,
    ): NmAppDataSyncResult {
        // Best-effort failure accounting: a persistence failure must not mask the underlying
        // sync failure.
        runCatching {
            cache.saveSyncState(
                DatasetCache.SyncState(
                    etag = previous?.etag,
                    checkedAt = now,
                    complete = false,
                    manifest = previous?.manifest,
                ),
            )
        }
        return NmAppDataSyncResult(SyncStatus.FAILED)
    }

    private suspend fun syncLocked(
        languages: Set<String>,
        force: Boolean,
    ): NmAppDataSyncResult {
        val previous = cache.getSyncState()
        val now = this.now()
        // A checked time in the future never blocks a check.
        val dueInterval = previous?.takeIf { now >= it.checkedAt }
            ?.let { if (it.complete) successIntervalMillis else failureIntervalMillis }
        // Example: a complete check at time T is due again at T+24h; a failed or partial one at
        // T+1h with the defaults.
        if (!force && previous != null && dueInterval != null && now - previous.checkedAt < dueInterval) {
            return NmAppDataSyncResult(SyncStatus.SKIPPED)
        }

        // Any failure fetching the manifest is recorded; local data stays usable.
        val response = try {
            token.call { bearer ->
                api.getConditional(
                    "/v1/app-data/manifest",
                    authToken = bearer,
                    etag = previous?.takeIf { it.manifest != null }?.etag,
                )
            }
        } catch (error: CancellationException) {
            // Cancellation is rethrown so it is never recorded as a sync failure.
            throw error
        } catch (_: Exception) {
            return recordFailure(previous, now)
        }
        // A 304 without a stored manifest, or a body that is not an object, is treated as a
        // failure.
        val manifest = (if (response.isNotModified) previous?.manifest else response.data as? JsonObject)
            ?: return recordFailure(previous, now)
        val updated = mutableListOf<String>()
        val unsupported = mutableListOf<String>()
        val failed = mutableListOf<String>()
        var stoppedAfterRetryable = false
        for (entry in manifest.getObjectList("datasets")) {
            val key = entry.getString("key")?.takeIf { it in schemas.keys } ?: continue
            val manifestVersion = entry.getLong("version") ?: continue
            val availableLanguages = (entry["languages"] as? kotlinx.serialization.json.JsonArray)
                ?.mapNotNull { (it as? kotlinx.serialization.json.JsonPrimitive)?.contentOrNull }
                ?: emptyList()
            // A requested language the dataset lacks falls back to zh-Hans, then to the first
            // listed language.
            val targetLanguages = languages
                .map { language ->
                    when {
                        language in availableLanguages -> language
                        "zh-Hans" in availableLanguages -> "zh-Hans"
                        else -> availableLanguages.firstOrNull()
                    }
                }
                .filterNotNull()
                .distinct()
            for (lang in targetLanguages) {
                // While backoff is active, still go through every dataset from the manifest, but do
                // not make another request this cycle and keep the state incomplete for a quick
                // retry in the next window.
                if (stoppedAfterRetryable) {
                    failed += "$key.$lang"
                    continue
                }
                // Any schema counts here, so a local copy this build cannot read still suppresses
                // a download of the same version.
                val current = findNewest(key, lang, maxSchema = Int.MAX_VALUE)
                // A missing dataset counts as version 0, so a manifest version of 0 or less never
                // triggers a download.
                if ((current?.version ?: 0) >= manifestVersion) continue
                try {
                    val sha = entry.getObject("sha256")
                    when (download(key, lang, manifestVersion, sha)) {
                        DownloadResult.UPDATED -> updated += "$key.$lang"
                        DownloadResult.UNSUPPORTED -> unsupported += "$key.$lang"
                        DownloadResult.SAME -> Unit
                    }
                } catch (error: CancellationException) {
                    throw error
                } catch (error: Exception) {
                    failed += "$key.$lang"
                    // A backoff, rate limit or network error stops further requests for the rest of
                    // this sync; other failures only mark this dataset as failed.
                    if (error is ApiException &&
                        (error.code == "data_token.backoff" || error.isRateLimited ||
                            error.isNetworkError)
                    ) {
                        stoppedAfterRetryable = true
                    }
                }
            }
        }
        // The manifest ETag is saved either way; the state counts as complete only when no
        // dataset failed.
        runCatching {
            cache.saveSyncState(
                DatasetCache.SyncState(
                    etag = response.etag,
                    checkedAt = now,
                    complete = failed.isEmpty(),
                    manifest = manifest,
                ),
            )
        }
        // Any failure reports PARTIAL, even when some datasets were updated.
        val status = when {
            failed.isNotEmpty() -> SyncStatus.PARTIAL
            updated.isNotEmpty() -> SyncStatus.UPDATED
            else -> SyncStatus.UP_TO_DATE
        }
        return NmAppDataSyncResult(status, updated, unsupported, failed)
    }

    private enum class DownloadResult { UPDATED, UNSUPPORTED, SAME }

    // Lowercase hex SHA-256 of a string.
    private object KeyHasher {
        fun hashKey(value: String): String =
            MessageDigest.getInstance("SHA-256")
                .digest(value.toByteArray(Charsets.UTF_8))
                .joinToString("") { "%02x".format(it.toInt() and 0xff) }
    }
}
