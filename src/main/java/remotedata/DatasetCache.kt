/*
 * Caches JSON dataset entries and one sync-state record as files in a single directory. getEntry
 * and putEntry name each file by a checked key and language. getSyncState and saveSyncState share
 * manifest.json. Reads return null when a file is missing, unreadable, not a JSON object, or lacks
 * a required field. Writes go through a temporary file renamed over the target.
 */
package remotedata

import app.net.NmJson
import app.net.getLong
import app.net.getString
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.io.File

internal class DatasetCache(
    private val dir: File,
) {
    class SyncState(val etag: String?, val checkedAt: Long, val complete: Boolean, val manifest: JsonObject?)
    class CachedEntry(val etag: String?, val data: JsonObject)

    fun getEntry(key: String, lang: String): CachedEntry? {
        // Invalid keys yield no entry instead of failing
        if (!KEY_PATTERN.matches(key) || !LANG_PATTERN.matches(lang)) return null
        /**
         * The file is named key.lang.json, so key "maps" with lang "en-US" reads maps.en-US.json.
         */
        val json = readJsonObject(datasetFile(key, lang)) ?: return null
        val data = json["data"] as? JsonObject ?: return null
        return CachedEntry(json.getString("etag"), data)
    }

    fun putEntry(key: String, lang: String, etag: String?, data: JsonObject) {
        writeJsonAtomically(
            datasetFile(key, lang),
            buildJsonObject {
                etag?.let { put("etag", it) }
                put("data", data)
            },
        )
    }

    fun getSyncState(): SyncState? {
        val json = readJsonObject(File(dir, "manifest.json")) ?: return null
        // A record without checked_at counts as no state at all; complete is true only when the
        // stored value prints exactly as true.
        return SyncState(
            etag = json.getString("etag"),
            checkedAt = json.getLong("checked_at") ?: return null,
            complete = json["complete"]?.toString() == "true",
            manifest = json["manifest"] as? JsonObject,
        )
    }

    fun saveSyncState(state: SyncState) {
        writeJsonAtomically(
            File(dir, "manifest.json"),
            buildJsonObject {
                state.etag?.let { put("etag", it) }
                put("checked_at", state.checkedAt)
                put("complete", state.complete)
                state.manifest?.let { put("manifest", it) }
            },
        )
    }

    private fun datasetFile(key: String, lang: String): File {
        // Throws IllegalArgumentException, which reaches putEntry callers that pass a bad key or
        // language.
        require(KEY_PATTERN.matches(key) && LANG_PATTERN.matches(lang)) { "invalid dataset key or language" }
        return File(dir, "$key.$lang.json")
    }

    private fun readJsonObject(file: File): JsonObject? {
        return runCatching {
            // Any I/O or parse failure, or a root that is not an object, becomes null.
            file.takeIf(File::isFile)?.let { NmJson.parseJson(it.readText()) } as? JsonObject
        }.getOrNull()
    }

    // Writes to a temporary file first, then renames it over the target
    private fun writeJsonAtomically(file: File, data: JsonObject) {
        if (!dir.isDirectory && !dir.mkdirs()) throw IllegalStateException("cannot create ${dir.name}")
        // The temporary name is the target name plus .tmp in the same directory; if the rename
        // fails it is deleted and an exception is thrown.
        val tmp = File(dir, "${file.name}.tmp")
        tmp.writeText(data.toString())
        if (!tmp.renameTo(file)) {
            tmp.delete()
            throw IllegalStateException("cannot replace ${file.name}")
        }
    }

    companion object {
        /**
         * Only lowercase letters, digits and underscores, so a key can never add dots or path
         * separators to the file name.
         */
        val KEY_PATTERN = Regex("[a-z0-9_]{1,64}")
        /**
         * Accepts tags such as "en" or "pt-BR".
         */
        private val LANG_PATTERN = Regex("[A-Za-z]{2,8}(-[A-Za-z0-9]{1,8})?")
    }
}
