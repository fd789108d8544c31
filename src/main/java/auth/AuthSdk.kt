package auth

import android.content.Context
import network.NetworkModule
import auth.carrier.CarrierConfig
import auth.carrier.NmCarrierOneTap
import auth.nativelogin.request.NativeLoginApi
import auth.oidc.AppConfig
import auth.oidc.OidcClient
import auth.session.SessionStore

/**
 * Process-wide facade over the auth subsystem. Call [initialize] before using the
 * other members.
 */
object AuthSdk {
    @Volatile
    private var platform: NetworkModule? = null

    @Volatile
    private var storage: AppConfig? = null

    @Volatile
    private var session: AuthSession? = null

    @Volatile
    private var tracker: ActiveTracker? = null

    @Volatile
    private var settingsHolder: NmCarrierOneTap? = null

    /** Optional carrier one-tap configuration; [settings] stays null until this is called. */
    @JvmStatic
    fun configure(settings: NmCarrierOneTap.Settings) {
        // Throws IllegalStateException if [initialize] has not run.
        val p = requirePlatform()
        settingsHolder = NmCarrierOneTap(
            settings = settings,
            api = CarrierConfig(p.api(), p.appInfo().slug(), p.appInfo().version()),
            store = p.store(),
        )
    }

    val settings: NmCarrierOneTap? get() = settingsHolder

    /** Test hook: drop the platform and session, so [initialize] builds them again. */
    @Synchronized
    internal fun reset() {
        platform = null
        storage = null
        session = null
        tracker = null
        settingsHolder = null
    }

    /**
     * Wires the auth subsystem over the shared platform, which supplies the HTTP client,
     * persistent store, backend client and device-ref service. Returns the existing
     * session if already initialized.
     */
    @JvmStatic
    @Synchronized
    fun initialize(
        platform: NetworkModule = NetworkModule.defaultInstance(),
        endpoint: String = platform.appInfo().authEndpoint,
    ): AuthSession {
        // Repeat calls return the first session and ignore the new platform and endpoint.
        session?.let { return it }
        val app = AppConfig(
            appInfo = platform.appInfo(),
            endpoint = endpoint,
        )
        val oidc = OidcClient(config = app, http = platform.http())
        val store = SessionStore(store = platform.store(), appSlug = platform.appInfo().slug())
        val authSession = AuthSession(
            config = app,
            oidc = oidc,
            tokens = store,
            api = platform.api(),
            nativeApi = NativeLoginApi(api = platform.api(), appSlug = platform.appInfo().slug()),
            deviceRef = platform.deviceRefService()::getOrRegister,
            promptPolicy = ForceReauthManager(store = platform.store()),
            marks = platform.store(),
        )

        // Fields are published only after every part is built, so a failing constructor leaves the
        // SDK uninitialized. The session is written last, so a reader that sees it also sees
        // platform and config.
        this.platform = platform
        this.storage = app
        this.session = authSession
        return authSession
    }

    /**
     * Throws IllegalStateException until [initialize] has stored the platform.
     */
    private fun requirePlatform(): NetworkModule =
        checkNotNull(platform) { "NmAuth.init() was not called" }

    val config: AppConfig
        get() = checkNotNull(storage) { "NmAuth.init() was not called" }

    val authSession: AuthSession
        get() = checkNotNull(session) { "NmAuth.init() was not called" }

    /** The platform this SDK was initialized over (the account-centre API is built on it). */
    val platformModule: NetworkModule
        get() = requirePlatform()

    /** Active-user tracker, created on first use. */
    val authTracker: ActiveTracker
        get() = tracker ?: synchronized(this) {
            tracker ?: run {
                // Construction starts no work. Reporting begins only on [ActiveTracker.report] or
                // [ActiveTracker.startForeground].
                val p = requirePlatform()
                ActiveTracker(
                    session = authSession,
                    api = p.api(),
                    appSlug = p.appInfo().slug(),
                    appVersion = p.appInfo().version(),
                    deviceRef = p.deviceRefService()::getOrRegister,
                ).also { tracker = it }
            }
        }

    /** Creates the hosted sign-in screen for [context]. */
    fun createScreen(context: Context) = HostedSignIn(
        context = context,
        config = config,
        session = authSession,
        store = requirePlatform().store(),
        deviceRef = requirePlatform().deviceRefService()::getOrRegister,
    )
}
