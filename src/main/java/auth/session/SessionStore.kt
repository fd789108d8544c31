package auth.session

import app.net.NmJson
import app.net.getLong
import app.net.getObject
import app.net.getString
import app.storage.CalendarStore
import auth.token.CachedToken
import auth.token.StoredSession
import auth.token.TokenStore
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

/** [TokenStore] over the platform store, one JSON entry per app. */
internal class SessionStore(
    private val store: CalendarStore,
    appSlug: String,
) : TokenStore {
    private val key = "nm_auth_session|$appSlug"

    override fun load(): StoredSession? {
        val raw = store.get(key) ?: return null
        val json = runCatching { NmJson.parseJson(raw) as? JsonObject }.getOrNull() ?: return null
        val userId = json.getString("user_id") ?: return null
        val tokens = json.getObject("tokens")?.let { obj ->
            obj.keys.mapNotNull { clientId ->
                val t = obj.getObject(clientId) ?: return@mapNotNull null
                val token = t.getString("token") ?: return@mapNotNull null
                clientId to CachedToken(token, t.getLong("expires_at") ?: 0L)
            }.toMap()
        }
        return StoredSession(userId, json.getString("refresh_token"), json.getString("id_token"), tokens)
    }

    override fun save(session: StoredSession) {
        val json = buildJsonObject {
            put("user_id", session.userId)
            session.refreshToken?.let { put("refresh_token", it) }
            session.idToken?.let { put("id_token", it) }
            putJsonObject("tokens") {
                session.tokens.orEmpty().forEach { (clientId, t) ->
                    putJsonObject(clientId) {
                        put("token", t.token)
                        put("expires_at", t.expiresAtMs)
                    }
                }
            }
        }
        store.put(key, json.toString())
    }

    override fun clear() {
        store.remove(key)
    }
}
