/*
 * The header map is rebuilt on every read of headers, so it picks up locale or timezone changes.
 * The app version is checked once at construction and left out when invalid.
 */
package app.net

import java.util.Locale
import java.util.TimeZone

/**
 * Builds the per-request headers: language, locale and timezone, plus the
 * app version when it is valid.
 */
class RequestHeaders(
    appVersion: String,
    private val locale: () -> Locale = { defaultLocale() },
    private val timeZone: () -> String = { defaultTimeZone() },
) {
    private val appVersion: String? = parseVersion(appVersion)

    val headers: Map<String, String>
        get() {
            val lang = languageTag(locale())
            val map = mutableMapOf(
                "Accept-Language" to lang,
                "X-Locale" to lang,
                "X-Timezone" to timeZone(),
            )
            appVersion?.let { map["X-App-Version"] = it }
            return map
        }

    companion object {
        /**
         * Accepts one to four dot-separated numeric parts of up to five digits each. An optional
         * -suffix or +suffix of up to 32 characters may follow, e.g. "2.14.0-beta.1".
         */
        private val VERSION_PATTERN = Regex("^\\d{1,5}(?:\\.\\d{1,5}){0,3}(?:[-+][0-9A-Za-z][0-9A-Za-z.\\-]{0,31})?$")

        fun parseVersion(raw: String): String? {
            val trimmed = raw.trim()
            if (trimmed.isEmpty()
                || trimmed.length > 64
                || !VERSION_PATTERN.matches(trimmed)
            ) {
                return null
            }
            return trimmed
        }

        fun languageTag(locale: Locale): String {
            // Chinese is reduced to a script subtag. An explicit script wins; otherwise TW, HK and
            // MO give zh-Hant, and any other region, or none, gives zh-Hans.
            if (locale.language == "zh") {
                val explicit = locale.script
                if (explicit.isNotEmpty()) return "zh-${locale.script}"
                return if (locale.country.uppercase() in TRADITIONAL_REGIONS) "zh-Hant" else "zh-Hans"
            }
            // Other languages give language-country, e.g. en-US, or just the language when no
            // country is set.
            return if (locale.country.isNotEmpty()) "${locale.language}-${locale.country}" else locale.language
        }

        private val TRADITIONAL_REGIONS = setOf("TW", "HK", "MO")

        private fun defaultLocale(): Locale = Locale.getDefault()
        private fun defaultTimeZone(): String = TimeZone.getDefault().id
    }
}
