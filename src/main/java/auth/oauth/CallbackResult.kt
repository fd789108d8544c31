package auth.oauth

import java.net.URI
import java.net.URLDecoder

/**
 * The parsed result of an `oauth` callback URI: its [CallbackType], its query
 * parameters and the original URI.
 */
class CallbackResult private constructor(
    val type: CallbackType,
    val params: Map<String, String>,
    /** The original URI that produced this result. */
    val uri: String,
) {
    /**
     * Parse `<scheme>://oauth/...` callback URIs. Each path maps to a
     * [CallbackType]; query params become the result's parameters. A URI with
     * another scheme or host gives [CallbackType.UNKNOWN] with no parameters.
     */
    companion object Parser {
        fun parse(uri: String, scheme: String): CallbackResult {
            // The URI constructor throws on malformed input; runCatching turns that into null, so
            // a bad string also yields UNKNOWN.
            val parsed = runCatching { URI(uri) }.getOrNull()
            // A URI without a scheme fails the equals check. The host must be exactly "oauth",
            // matched case-sensitively.
            if (parsed == null || !parsed.scheme.equals(scheme, ignoreCase = true) || parsed.host != "oauth") {
                return CallbackResult(CallbackType.UNKNOWN, emptyMap(), uri)
            }
            // The raw query keeps its percent-escapes, so an encoded '&' or '=' inside a value
            // cannot split a pair before decoding.
            val raw = parsed.rawQuery ?: ""
            val params: Map<String, String> =
                raw.split('&').filter { it.isNotEmpty() }
                    .associate { pair ->
                        val eq = pair.indexOf('=')
                        // Splits at the first '=' only: "a=b=c" gives "a" to "b=c"; a bare "a"
                        // gives an empty value.
                        val (k, v) = if (eq >= 0) pair.substring(0, eq) to pair.substring(eq + 1) else pair to ""
                        // On duplicate keys associate keeps the last one. URLDecoder also turns
                        // '+' into a space.
                        decodeComponent(k) to decodeComponent(v)
                    }
            // Trailing slashes are trimmed, so "/callback/" matches; paths are otherwise
            // case-sensitive.
            val type = when (parsed.path.trimEnd('/')) {
                "/callback" -> CallbackType.CODE
                "/error" -> CallbackType.ERROR
                "/wechat" -> CallbackType.NATIVE_WECHAT
                "/alipay" -> CallbackType.NATIVE_ALIPAY
                "/qq" -> CallbackType.NATIVE_QQ
                "/social-bind" -> CallbackType.SOCIAL_BIND
                else -> CallbackType.UNKNOWN
            }
            return CallbackResult(type, params, uri)
        }

        /** URL-decodes [s], keeping it as is when it can't be decoded. */
        private fun decodeComponent(s: String): String =
            runCatching { URLDecoder.decode(s, "UTF-8") }.getOrDefault(s)
    }

    enum class CallbackType {
        CODE, NATIVE_WECHAT, NATIVE_QQ, NATIVE_ALIPAY, SOCIAL_BIND, ERROR, UNKNOWN
    }

    /** Authorization code returned after a successful sign-in. */
    val code: String? get() = params["code"]
    /** Error code from a failed sign-in, falling back to `reason`. */
    val error: String? get() = params["error"] ?: params["reason"]
    /** Human-readable error description from the error redirect. */
    val errorDescription: String? get() = params["error_description"]
    /** State parameter echoed back. */
    val state: String? get() = params["state"]

    /** `true` when this is an error callback whose error mentions `session_lost`. */
    val isSessionLost: Boolean
        get() = type == CallbackType.ERROR && error?.contains("session_lost") == true
}
