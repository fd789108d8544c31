package account

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import app.net.getString

/**
 * One social connector entry of the sign-in experience's
 * `socialConnectors` array.
 *
 * [names] is keyed by locale tag ("en", "zh-CN", "zh-TW") with
 * a flat string per locale; we pick the user's locale, fall back to
 * "en", then to any value, then to the raw [target].
 */
data class NmSocialConnector(
    val id: String,
    val target: String,
    val platform: String?,
    val logo: String?,
    val logoDark: String?,
    val names: Map<String, String>,
) {
    /** Pick a human label, preferring the app's locale tag, falling
     *  back to English. */
    fun localizedName(tag: String): String {
        val preferred = when {
            // Traditional tags try traditional keys before simplified ones, e.g. "zh-HK" tries
            // zh-HK, zh-TW, zh-HK, zh-Hant, zh-CN, zh.
            tag.startsWith("zh-Hant") || tag == "zh-TW" || tag == "zh-HK" ->
                listOf(tag, "zh-TW", "zh-HK", "zh-Hant", "zh-CN", "zh")
            // Any other "zh" tag, such as "zh-Hans-CN", prefers simplified keys.
            tag.startsWith("zh") ->
                listOf(tag, "zh-CN", "zh-Hans", "zh")
            else ->
                listOf(tag, tag.substringBefore('-'))
        }
        // "en" is tried only after every locale candidate, e.g. "pt-BR" tries pt-BR, pt, en.
        for (k in preferred + "en") {
            names[k]?.let { return it }
        }
        // This falls back to the first name in JSON order, or to the target when no name was
        // parsed.
        return names.values.firstOrNull() ?: target
    }

    companion object {
        fun parse(o: JsonObject): NmSocialConnector? {
            // Returning null here makes the caller skip the whole connector.
            val id = o.getString("id") ?: return null
            val target = o.getString("target") ?: return null
            // `name` may be either a per-locale map or a bare string.
            // Accept both — degenerate to {"en": bareString} for the latter.
            val names: Map<String, String> = when (val n = o["name"]) {
                is JsonObject -> n.mapNotNull { (k, v) ->
                    (v as? JsonPrimitive)?.contentOrNull?.let { k to it }
                }.toMap()
                is JsonPrimitive -> n.contentOrNull?.let { mapOf("en" to it) } ?: emptyMap()
                else -> emptyMap()
            }
            return NmSocialConnector(
                id = id,
                target = target,
                platform = o.getString("platform"),
                logo = o.getString("logo"),
                logoDark = o.getString("logoDark"),
                names = names,
            )
        }
    }
}
