package account

import auth.AuthSession
import auth.oidc.AppConfig
import auth.AuthSdk
import network.NetworkModule

/**
 * The account-center service: every signed account operation.
 *
 * An instance wires together four capability groups:
 *  - [account]  — profile, verification and security operations
 *  - [social]   — OAuth provider linking
 *  - [deletion] — account deletion scheduling
 *  - [mfa]      — multi-factor methods and authorization
 */
class NmAccountCenterApi(
    val account: NmAccountApi,
    val social: NmAccountSocial,
    val deletion: AccountDeletion,
    val mfa: NmAccountMfa,
) {
    companion object {
        /** Builds the account-center APIs over one shared HTTP client. */
        fun create(
            platform: NetworkModule,
            config: AppConfig,
            session: AuthSession,
        ): NmAccountCenterApi {
            val base = config.endpoint()
            // This one client is shared by the account, deletion and MFA groups and also handed to
            // social. An access token is requested from the session on each use, not captured
            // here.
            val http = AccountHttpClient(
                base,
                platform.plainClient(),
                token = { session.freshAccessToken(it) },
            )
            return NmAccountCenterApi(
                account = NmAccountApi(http),
                social = NmAccountSocial(
                    http = http,
                    identity = config.identity(),
                    endpoint = base,
                    plain = platform.plainClient(),
                    api = platform.apiClient(),
                    bearer = session.tokenRefresher,
                    deviceRef = platform.deviceRefService()::getOrRegister,
                ),
                deletion = AccountDeletion(http),
                mfa = NmAccountMfa(http),
            )
        }
    }
}

@Volatile
private var sessionRepo: Pair<AuthSession, NmAccountCenterApi>? = null

/** The account-centre APIs of the current session, built on first use (again for a new session). */
val AuthSdk.sessionRepository: NmAccountCenterApi
    get() {
        val session = authSession
        sessionRepo?.takeIf { it.first === session }?.let { return it.second }
        return synchronized(this) {
            sessionRepo?.takeIf { it.first === session }?.second
                ?: NmAccountCenterApi.create(platformModule, config, session).also { sessionRepo = session to it }
        }
    }
