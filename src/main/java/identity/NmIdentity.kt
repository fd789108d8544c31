package identity

/**
 * The app as the account API knows it: [appSlug] on the platform, [appId] (the sign-in client
 * id), [callbackBase] (the scheme of the app's own callback URLs) and the platform [config].
 */
data class NmIdentity(
    val appSlug: String,
    val appId: String,
    val callbackBase: String,
    val config: Config,
) {
    /** Where the platform API lives. */
    data class Config(val baseUrl: String)
}
