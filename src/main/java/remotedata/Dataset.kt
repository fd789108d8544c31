/*
 * Turns a JSON object into an NmDataset, picks a content language from a locale, and hashes JSON
 * with SHA-256. The parse step returns null when any required field is missing or the fields
 * disagree.
 */
package remotedata

import app.net.RequestHeaders
import app.net.getLong
import app.net.getString
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import java.security.MessageDigest
import java.util.Locale

data class NmDataset(
    val key: String,
    val schema: Int,
    val version: Long,
    val contentLang: String,
    val publishedAt: String?,
    val items: List<JsonObject>
) {
    companion object Parser {

        /**
         * Masking with 0xff keeps negative bytes at two digits, so -1 becomes ff.
         */
        private fun toHex(b: Byte): CharSequence = "%02x".format(b.toInt() and 0xff)

        fun chooseLanguage(locale: Locale, supported: Set<String>): String {
            val tag = RequestHeaders.languageTag(locale)
            // zh-Hant maps to itself, other zh tags map to zh-Hans, and all others map to en.
            val preferred = when {
                tag == "zh-Hant" -> "zh-Hant"
                tag.startsWith("zh") -> "zh-Hans"
                else -> "en"
            }
            // The fallback is zh-Hans even when the set lacks it. For example, fr with only
            // zh-Hant supported yields zh-Hans.
            return if (preferred in supported) preferred else "zh-Hans"
        }

        fun parse(data: JsonObject): NmDataset? {
            val key = data.getString("dataset") ?: return null
            // Schema must fit a positive Int, so the later toInt keeps its value.
            val schema = data.getLong("schema")?.takeIf { it in 1..Int.MAX_VALUE } ?: return null
            val version = data.getLong("version")?.takeIf { it > 0 } ?: return null
            val contentLang = data.getString("content_lang") ?: return null
            val itemsArr = data["items"] as? JsonArray ?: return null
            // The return inside map exits parse, so one non-object element rejects the dataset.
            val items = itemsArr.map { el -> (el as? JsonObject) ?: return null }
            if (items.isEmpty()) return null
            val itemCount = data.getLong("item_count") ?: return null
            // The declared item_count must match the array size exactly. For example, 3 declared
            // with 4 items gives null.
            if (itemCount != items.size.toLong()) return null
            return NmDataset(key, schema.toInt(), version, contentLang, data.getString("published_at"), items)
        }

        fun sha256Hex(data: JsonObject): String {
            // Hashes the UTF-8 bytes of the JSON's text form.
            val digest = MessageDigest.getInstance("SHA-256").digest(data.toString().toByteArray())
            return digest.joinToString("") { toHex(it) }
        }
    }
}
