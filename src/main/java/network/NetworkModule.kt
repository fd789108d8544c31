/*
 * Defines the app's identity record and a process-wide dependency container built from it.
 * NetworkModule.create must run once, with a context, before instance or any static accessor is
 * used. After that, every caller shares one OkHttpClient, ApiClient, store and set of device
 * services, wired in declaration order. The many alias properties and functions hand back these
 * same objects.
 */
package network

import android.content.Context
import app.device.DeviceInfoProvider
import app.device.DeviceRefService
import app.net.ApiClient
import app.net.RequestHeaders
import app.storage.CalendarStore
import app.storage.DefaultCalendarStore
import app.time.Clock
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * Who this app is to the platform server and where that server lives.
 *
 * [baseUrl] is the platform API (catalog, orders, entitlements, devices, app data...),
 * [authEndpoint] the sign-in (OIDC) server. Both come from a setting, see
 * `ej.easyjoy.account.AccountConfig`.
 */
data class AppIdentity(
    val slug: String,
    val version: String,
    val channel: String,
    val baseUrl: String,
    val authEndpoint: String,
    val clientId: String,
    val nativeScheme: String,
    val apiKey: String = "",
) {
    /**
     * Function forms of the properties, for callers that call them as methods; they return the
     * same values.
     */
    fun slug(): String = slug
    fun version(): String = version
    fun baseUrl(): String = baseUrl
    fun apiKey(): String = apiKey

    /** Same as [slug]. */
    val appSlug: String get() = slug

    /** Same as [version]. */
    val appVersion: String get() = version
}

/**
 * The platform container: one HTTP client, the API client over the platform base URL, the
 * persistent key/value store, the device info and the device registration, built once per
 * process by [create].
 */
class NetworkModule private constructor(
    context: Context,
    val identity: AppIdentity,
) {
    /**
     * Properties initialise top to bottom. http must come before api, and store and api before the
     * device services that take them; otherwise those services would receive null.
     */
    private val appContext: Context = context.applicationContext

    /** Shared HTTP client (short timeouts: an unreachable server fails fast). */
    val http: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .writeTimeout(20, TimeUnit.SECONDS)
        .build()

    /** Persistent store of the platform modules. */
    val store: CalendarStore = DefaultCalendarStore(appContext)

    /** Platform API client. */
    val api: ApiClient = ApiClient(identity.baseUrl, http, RequestHeaders(identity.version))

    /** Device identity source. */
    val deviceInfoSource: DeviceInfoProvider = DeviceInfoProvider(appContext, store, identity.channel)

    /** Device registration (device_ref). */
    val deviceRef: DeviceRefService = DeviceRefService(
        api = api,
        store = store,
        deviceInfo = deviceInfoSource,
        appSlug = identity.slug,
        appVersion = identity.version,
        channel = identity.channel,
    )

    /** App identity (slug, version, channel). */
    val deviceInfo: AppIdentity get() = identity

    /** Same as [api]. */
    val apiClient: ApiClient get() = api

    /** Same as [api]. */
    val client: ApiClient get() = api

    /** The app slug. */
    val appId: String get() = identity.slug

    /** This device's id (ANDROID_ID or a stored generated id). */
    val deviceId: String get() = deviceInfoSource.read().deviceId

    /**
     * Alias functions; each returns the shared object, never a new one.
     */
    fun appInfo(): AppIdentity = identity
    fun api(): ApiClient = api
    fun apiClient(): ApiClient = api
    fun store(): CalendarStore = store
    fun http(): OkHttpClient = http
    fun httpClient(): OkHttpClient = http
    fun plainClient(): OkHttpClient = http
    fun deviceRefService(): DeviceRefService = deviceRef
    fun deviceRef(): DeviceRefService = deviceRef
    /**
     * Always the system clock.
     */
    fun clock(): Clock = Clock.SYSTEM

    companion object {
        /**
         * Volatile so that isInitialized, which reads without the lock, sees an instance published
         * by create.
         */
        @Volatile
        private var current: NetworkModule? = null

        /** True once [create] has run. */
        @JvmStatic
        val isInitialized: Boolean get() = current != null

        /** Builds the process-wide instance; later calls return the first one. */
        @JvmStatic
        @Synchronized
        fun create(context: Context, identity: AppIdentity): NetworkModule {
            // A second call returns the first instance, even when given a different identity.
            current?.let { return it }
            // attach runs before the constructor builds the DefaultCalendarStore.
            DefaultCalendarStore.attach(context)
            return NetworkModule(context, identity).also { current = it }
        }

        /** The instance built by [create]; throws before that. */
        @JvmStatic
        val instance: NetworkModule
            get() = checkNotNull(current) { "NetworkModule.create() was not called" }

        @JvmStatic
        fun instance(): NetworkModule = instance

        @JvmStatic
        fun defaultInstance(): NetworkModule = instance

        /** The platform API client of the instance. */
        @JvmStatic
        fun client(): ApiClient = instance.api

        /** The identity (base URL, key) of the instance. */
        @JvmStatic
        fun config(): AppIdentity = instance.identity

        /** Test hook: forget the instance. */
        @JvmStatic
        fun reset() {
            // The dropped instance is not shut down. The next create builds a fresh one, while
            // objects already holding the old one keep it.
            current = null
        }
    }
}
