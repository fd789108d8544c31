package auth.oauth

import auth.AuthUrlParams
import auth.oidc.AppConfig
import java.net.URLEncoder
import java.security.SecureRandom
import okio.ByteString.Companion.encodeUtf8
import okio.ByteString.Companion.toByteString

/**
 * An OAuth2 Authorization Code + PKCE request: the authorize URL together with
 * the state and code verifier that belong to it.
 */
class AuthRequest(
    val url: String,
    val state: String,
    val codeVerifier: String,
) {
    companion object Factory {
        /** S256 PKCE code-challenge derivation. */
        fun codeChallenge(verifier: String): String =
            verifier.encodeUtf8().sha256().base64Url().trimEnd('=')

        /**
         * Build an OAuth2 Authorization Code + PKCE request against [config]'s
         * authorize URL.
         *
         * [prompt] is sent as the OIDC `prompt` parameter; [extra] entries are
         * added last and override earlier parameters with the same name.
         */
        fun createRequest(
            config: AppConfig,
            deviceRef: String,
            nativeCaps: Collection<String>,
            extra: Map<String, String>,
            prompt: String,
        ): AuthRequest {
            // 48 bytes encode to exactly 64 base64url chars with no padding, inside PKCE's 43–128
            // verifier length; 24 bytes give a 32-char state.
            val codeVerifier = randomToken(48)
            val state = randomToken(24)
            // Insertion order fixes the query order; a later put on an existing key replaces the
            // value but keeps its first position.
            val tail = LinkedHashMap<String, String>()
            tail["client_id"] = config.clientId
            tail["redirect_uri"] = config.redirectUri.uri
            tail["response_type"] = "code"
            tail["scope"] = AppConfig.scopes.joinToString(" ")
            tail["prompt"] = prompt
            tail["state"] = state
            tail["code_challenge"] = codeChallenge(codeVerifier)
            tail["code_challenge_method"] = "S256"
            // The returned state and codeVerifier stay the generated ones even if these maps
            // replace those keys.
            tail.putAll(AuthUrlParams.buildAuthParams(config, deviceRef, nativeCaps))
            tail.putAll(extra)
            val qs = tail.entries.joinToString("&") { (k, v) ->
                "${urlEncode(k)}=${urlEncode(v)}"
            }
            return AuthRequest("${config.authorizeUrl}?$qs", state, codeVerifier)
        }

        /**
         * URLEncoder form-encodes spaces as '+'; a literal '+' is already %2B, so this only
         * rewrites spaces, e.g. "openid profile" becomes "openid%20profile".
         */
        private fun urlEncode(s: String): String =
            URLEncoder.encode(s, "UTF-8").replace("+", "%20")

        /** URL-safe base64 of [bytes] random bytes, without padding. */
        private fun randomToken(bytes: Int): String {
            val buf = ByteArray(bytes)
            SecureRandom().nextBytes(buf)
            return buf.toByteString().base64Url().trimEnd('=')
        }
    }
}
