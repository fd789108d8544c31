package ej.easyjoy.appdata

import android.content.Context
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.io.File
import java.io.InputStreamReader
import network.NetworkModule
import remotedata.AppDataStore
import remotedata.FallbackSource
import remotedata.NmDataset
import remotedata.NmDataToken

/**
 * Cached app datasets for the calculator, synced in the background and
 * seeded from bundled assets.
 */
object AppData {
    const val AREA_CODES = "area_codes"
    const val TANG_POEMS = "tang_poems"
    const val MORTGAGE_RATES = "mortgage_rates"
    const val INCOME_TAX = "income_tax"
    const val COUNTRIES = "countries"
    const val PLATES_NORMAL = "license_plates_normal"
    const val PLATES_DIPLOMATIC = "license_plates_diplomatic"

    // Supported schema version per dataset key.
    private val SCHEMAS = listOf(
        AREA_CODES, TANG_POEMS, MORTGAGE_RATES, INCOME_TAX, COUNTRIES,
        PLATES_NORMAL, PLATES_DIPLOMATIC,
    ).associateWith { 1 }

    private val LANGUAGES = setOf("zh-Hans", "zh-Hant")

    private lateinit var app: Context
    /**
     * SupervisorJob keeps one failed sync from cancelling the scope, so later `syncAsync()` calls
     * can still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var job: Job? = null

    @Volatile private var tokenHolder: NmDataToken? = null
    @Volatile private var storeHolder: AppDataStore? = null

    /** Built on first use over the platform container, as a lazy value would be; see [reset]. */
    val token: NmDataToken
        get() = tokenHolder ?: synchronized(this) {
            tokenHolder ?: NetworkModule.instance.let { network ->
                NmDataToken(network.api, network.store, network.deviceRef, "multicalculator")
            }.also { tokenHolder = it }
        }

    /** Internal facade — consumers use [dataset] or [AppDataSets]. */
    internal val data: AppDataStore
        get() = storeHolder ?: synchronized(this) { storeHolder ?: buildStore().also { storeHolder = it } }

    /** Test hook: forget the token, store and sync built over an earlier platform container. */
    fun reset() {
        synchronized(this) {
            job?.cancel()
            job = null
            tokenHolder = null
            storeHolder = null
        }
    }

    private fun buildStore(): AppDataStore {
        val network = NetworkModule.instance
        return AppDataStore(
            api = network.apiClient,
            token = token,
            appSlug = "multicalculator",
            root = File(app.filesDir, "nm_app_data"),
            schemas = SCHEMAS,
            fallback = FallbackSource { key, language ->
                runCatching {
                    // Reads e.g. "app_data/countries.zh-Hant.json". A missing or unreadable asset
                    // yields null instead of throwing.
                    app.assets.open("app_data/$key.$language.json").use { stream ->
                        InputStreamReader(stream, Charsets.UTF_8).readText()
                    }
                }.getOrNull()
            },
        )
    }

    fun init(context: Context) {
        // Keeps the application context so no Activity is held. Must run before `data`, `token`
        // use, `language()` or `syncAsync()`, or reading the lateinit `app` throws.
        app = context.applicationContext
    }

    /**
     * The default reads `app` on each call, so it also needs `init` first.
     */
    fun language(context: Context = app): String {
        val locale = context.resources.configuration.locale
        return NmDataset.chooseLanguage(locale, LANGUAGES)
    }

    fun dataset(key: String, context: Context = app): NmDataset? {
        // A screen may read a dataset before the app's start has called init.
        if (!::app.isInitialized) init(context)
        return data.lookup(key, language(context))
    }

    @Synchronized
    fun syncAsync() {
        // Only one sync runs at a time. @Synchronized makes this check and the assignment atomic,
        // so two callers can't both launch.
        if (job?.isActive == true) return
        job = scope.launch {
            // Only the currently chosen language is synced.
            val result = data.sync(listOf(language()))
            if (result.unsupportedSchema.isNotEmpty()) {
                Log.w("AppData", "newer dataset schema, kept old data: ${result.unsupportedSchema}")
            }
        }
    }
}
