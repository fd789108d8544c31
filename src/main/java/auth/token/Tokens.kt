package auth.token

import android.util.Base64
import app.net.NmJson
import app.storage.StorageException
import kotlinx.serialization.json.JsonObject

/** A cached access token valid until [expiresAtMs]. */
data class CachedToken(val token: String, val expiresAtMs: Long) {
    /** Valid when it does not expire within the next [SKEW_MS]. */
    fun isValidAt(now: Long): Boolean = now + SKEW_MS < expiresAtMs

    companion object {
        const val SKEW_MS = 30_000L
    }
}

/**
 * The persisted session: the user, the refresh and id tokens, and access tokens per client id
 * (the empty client id is the account-default token).
 */
data class StoredSession(
    val userId: String,
    val refreshToken: String?,
    val idToken: String?,
    val tokens: Map<String, CachedToken>? = null,
) {
    fun withToken(clientId: String, token: CachedToken): StoredSession =
        copy(tokens = (tokens.orEmpty()) + (clientId to token))
}

/** Where the session is kept. */
interface TokenStore {
    @Throws(StorageException::class)
    fun load(): StoredSession?

    @Throws(StorageException::class)
    fun save(session: StoredSession)

    @Throws(StorageException::class)
    fun clear()
}

/** Reads the payload of a JWT (no signature check: the tokens come from our own server). */
object JwtDecoder {
    fun decode(jwt: String): JsonObject? = runCatching {
        val parts = jwt.split('.')
        if (parts.size < 2) return null
        val bytes = Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        NmJson.parseJson(String(bytes, Charsets.UTF_8)) as? JsonObject
    }.getOrNull()
}
