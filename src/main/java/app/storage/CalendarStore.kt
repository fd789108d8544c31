package app.storage

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.ConcurrentHashMap

/**
 * Small persistent string store shared by the platform modules (auth session, entitlements,
 * device ref, caches). The name is historical: it holds any key/value string, not only calendars.
 *
 * A failing backend throws [StorageException].
 */
interface CalendarStore {
    @Throws(StorageException::class)
    fun get(key: String): String?

    @Throws(StorageException::class)
    fun put(key: String, value: String)

    @Throws(StorageException::class)
    fun remove(key: String)

    /** Same as [get]. */
    fun read(key: String): String? = get(key)

    /** Same as [put]. */
    fun write(key: String, value: String) = put(key, value)

    /** Same as [put]. */
    fun set(key: String, value: String) = put(key, value)

    /** Same as [get]. */
    fun getString(key: String): String? = get(key)

    /** Same as [put]. */
    fun putString(key: String, value: String) = put(key, value)
}

/** A store read or write that failed. */
class StorageException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)

/** Process-only store: nothing survives a restart. */
class MemoryCalendarStore : CalendarStore {
    private val map = ConcurrentHashMap<String, String>()
    override fun get(key: String): String? = map[key]
    override fun put(key: String, value: String) {
        map[key] = value
    }
    override fun remove(key: String) {
        map.remove(key)
    }
}

/**
 * The default persistent store: SharedPreferences file [name] of the application. Without a
 * context (and before [attach] was called) values stay in memory.
 */
class DefaultCalendarStore(
    context: Context? = null,
    private val name: String = DEFAULT_NAME,
) : CalendarStore {
    private val app: Context? = context?.applicationContext
    private val memory = MemoryCalendarStore()

    private fun prefs(): SharedPreferences? =
        (app ?: appContext)?.getSharedPreferences(name, Context.MODE_PRIVATE)

    override fun get(key: String): String? = try {
        prefs()?.getString(key, null) ?: memory.get(key)
    } catch (e: RuntimeException) {
        throw StorageException(e.message, e)
    }

    override fun put(key: String, value: String) {
        val p = prefs()
        try {
            if (p != null) p.edit().putString(key, value).apply() else memory.put(key, value)
        } catch (e: RuntimeException) {
            throw StorageException(e.message, e)
        }
    }

    override fun remove(key: String) {
        try {
            prefs()?.edit()?.remove(key)?.apply()
            memory.remove(key)
        } catch (e: RuntimeException) {
            throw StorageException(e.message, e)
        }
    }

    companion object {
        const val DEFAULT_NAME = "nm_platform_store"

        @Volatile
        private var appContext: Context? = null

        /** Lets stores built without a context persist to the application's preferences. */
        fun attach(context: Context) {
            appContext = context.applicationContext
        }
    }
}
