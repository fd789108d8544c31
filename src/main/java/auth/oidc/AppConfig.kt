package auth.oidc

import identity.NmIdentity
import network.AppIdentity

/**
 * Sign-in configuration of this app against the OIDC server at [endpoint]: client id, redirect
 * URI, the API resource and the server's endpoint URLs.
 */
class AppConfig(
    val appInfo: AppIdentity,
    endpoint: String,
) {
    private val base = endpoint.trimEnd('/')

    /** The app as the sign-in flow sees it. */
    val app: App = App(appInfo)

    val clientId: String get() = appInfo.clientId

    /** Where the server sends the browser back to after sign-in. */
    val redirectUri: RedirectUri = RedirectUri(app.redirectUri)

    /** Resource indicator of the platform API (audience of its access tokens). */
    val resource: String get() = appInfo.baseUrl

    val authorizeUrl: String get() = "$base/oidc/auth"
    val tokenUrl: String get() = "$base/oidc/token"
    val revokeUrl: String get() = "$base/oidc/token/revocation"
    val userInfoUrl: String get() = "$base/oidc/me"

    fun endpoint(): String = base

    /** This app towards the account API. */
    fun identity(): NmIdentity = NmIdentity(
        appSlug = app.slug,
        appId = clientId,
        callbackBase = app.nativeScheme,
        config = NmIdentity.Config(appInfo.baseUrl.trimEnd('/')),
    )

    /** Whether the account-completion prompt runs after sign-in. */
    fun isCompletionEnabled(): Boolean = true

    class RedirectUri(val uri: String) {
        override fun toString(): String = uri
    }

    /** Region and social connectors hidden on the hosted page. */
    class ClientSettings(val region: String = "CN", val hideSocial: String = "")

    class App(info: AppIdentity) {
        val slug: String = info.slug
        val appSlug: String get() = slug
        val version: String = info.version
        val nativeScheme: String = info.nativeScheme
        val redirectUri: String = "${info.nativeScheme}://oauth/callback"
        val clientSettings: ClientSettings = ClientSettings()
    }

    companion object {
        /** Scopes every sign-in asks for. */
        val scopes: List<String> = listOf("openid", "offline_access", "profile", "email", "phone")

        fun scopes(): List<String> = scopes
    }
}
