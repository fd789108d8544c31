package auth.oidc

import app.net.getLong
import app.net.getString
import kotlinx.serialization.json.JsonObject

/** A token-endpoint reply. [expiresIn] is in seconds. */
data class TokenSet(
    val accessToken: String,
    val refreshToken: String?,
    val idToken: String?,
    val expiresIn: Long,
) {
    companion object {
        /** Null when the reply has no access token. */
        fun fromJson(json: JsonObject): TokenSet? {
            val access = json.getString("access_token") ?: return null
            return TokenSet(
                accessToken = access,
                refreshToken = json.getString("refresh_token"),
                idToken = json.getString("id_token"),
                expiresIn = json.getLong("expires_in") ?: 3600L,
            )
        }
    }
}

/** The name the session code uses for [TokenSet]. */
typealias TokenResponse = TokenSet
