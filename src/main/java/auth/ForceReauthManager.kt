/*
 * Keeps a force-reauthentication flag both in memory and in the store, so that the next sign-in
 * prompt asks for login as well as consent until the flag is cleared.
 */
package auth

import app.storage.CalendarStore

/** Manages the persisted and in-memory force-reauthentication flag. */
class ForceReauthManager internal constructor(
    private val store: CalendarStore,
) {
    @Volatile
    private var forceReauth = false

    fun requireReauthentication() {
        forceReauth = true
        runCatching { store.put(KEY, "1") }
    }

    fun clearForceReauthentication() {
        forceReauth = false
        runCatching { store.remove(KEY) }
    }

    /**
     * A failed store read counts as forced and gives "login consent".
     */
    val promptType: String
        get() = if (forceReauth || runCatching { store.get(KEY) == "1" }.getOrDefault(true)) {
            "login consent"
        } else {
            "consent"
        }

    companion object {
        private const val KEY = "nm_force_reauthentication_next_sign_in_v1"
    }
}
