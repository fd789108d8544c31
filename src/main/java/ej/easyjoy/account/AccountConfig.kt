package ej.easyjoy.account

import android.content.Context
import ej.easyjoy.cal.constant.DataShare
import network.AppIdentity

/**
 * The app's identity towards the account/pay platform and where that platform lives.
 *
 * The server address is a setting: the system property [PROP_SERVER] (or the environment
 * variable [ENV_SERVER]); without it the platform is looked for on this machine, at
 * [DEFAULT_SERVER]. Calls to an address nobody answers fail as network errors.
 */
object AccountConfig {

    const val APP_SLUG = "multicalculator"
    const val PROP_SERVER = "nm.server.url"
    const val ENV_SERVER = "NM_SERVER_URL"
    const val DEFAULT_SERVER = "http://localhost:8765"

    /** Base URL of the platform (API and sign-in). */
    fun serverUrl(): String =
        System.getProperty(PROP_SERVER)?.takeIf { it.isNotBlank() }
            ?: System.getenv(ENV_SERVER)?.takeIf { it.isNotBlank() }
            ?: DEFAULT_SERVER

    fun identity(context: Context): AppIdentity {
        val version = runCatching {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        }.getOrNull() ?: "1.0"
        val server = serverUrl().trimEnd('/')
        return AppIdentity(
            slug = APP_SLUG,
            version = version,
            channel = "default",
            baseUrl = server,
            authEndpoint = server,
            clientId = APP_SLUG,
            nativeScheme = "nm" + APP_SLUG,
        )
    }

    /** True once the user accepted the privacy policy on the first start (DataShare "first" == 1). */
    fun privacyAccepted(): Boolean = DataShare.getValue("first") == 1
}
