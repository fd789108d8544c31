/*
 * Runs a hosted OAuth sign-in round trip. createIntent builds the request and saves its state and
 * PKCE verifier under one store key as "state\nverifier". handleResult then parses the returned
 * callback URL and either exchanges the code through the session, reports a native provider, or
 * throws AuthException. createIntent must come first, because the code exchange needs the saved
 * entry, and most outcomes delete that entry.
 */
package auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import auth.oauth.AuthRequest
import auth.oauth.CallbackResult
import auth.oauth.InstalledAppDetector
import auth.oidc.AppConfig
import com.velteria.nm.auth.hosted.NmAuthFlowActivity
import app.storage.CalendarStore
import app.storage.StorageException

/**
 * Drives an in-app OAuth PKCE sign-in through [NmAuthFlowActivity].
 *
 * - [createIntent] builds the authorization request (PKCE, requested scopes, prompt override
 *   and native-app parameters) and returns the Intent to launch.
 * - [handleResult] is fed the result of that intent; for an authorization code it delegates to
 *   [AuthSession.completeCodeSignIn] to exchange it.
 */
class HostedSignIn internal constructor(
    context: Context,
    private val config: AppConfig,
    private val session: AuthSession,
    private val store: CalendarStore,
    private val deviceRef: suspend () -> String,
) {
    /**
     * Keeps the application context, so this object holds no Activity reference beyond
     * createIntent's parameter.
     */
    private val context = context.applicationContext

    /**
     * What a handled result means to the caller: tokens were obtained, sign-in is handed off to a
     * native provider app, or there is nothing to process.
     */
    sealed class SignInOutcome {
        data class SignedIn(val result: NmSignInResult) : SignInOutcome()
        data class NativeProvider(val provider: String) : SignInOutcome()
        object NoResult : SignInOutcome()
    }

    /**
     * Build the sign-in intent for [scopes] and register the pending request so a later
     * [handleResult] can complete the token exchange.
     */
    suspend fun createIntent(
        scopes: Collection<String>,
        activity: Activity?,
        darkTheme: Boolean?,
    ): Intent {
        val installed = InstalledAppDetector.findInstalledProviders(context, scopes)
        val currentDeviceRef = deviceRef()
        // Native app login parameters exist only when an activity is given and AuthSdk.settings is
        // set; otherwise this is null.
        val nativeParams = activity?.let {
            AuthSdk.settings?.let { settings ->
                settings.buildNativeAppLoginParams(
                    it,
                    currentDeviceRef,
                    config.app.redirectUri,
                )
            }
        }
        val themeParam = darkTheme?.let { mapOf("theme" to if (it) "dark" else "light") } ?: emptyMap()
        // Any native login parameters force "login consent" and override the session's prompt
        // policy.
        val promptType = nativeParams?.let { "login consent" } ?: session.promptPolicy.promptType
        // In extra, themeParam is added after the native parameters, so its theme key wins on a
        // clash.
        val request = AuthRequest.createRequest(
            config = config,
            deviceRef = currentDeviceRef,
            nativeCaps = installed,
            extra = (nativeParams.orEmpty()) + themeParam,
            prompt = promptType,
        )
        // Persist the state and PKCE verifier for the round trip.
        store.put(
            PENDING_SIGN_IN_KEY,
            "${request.state}\n${request.codeVerifier}",
        )
        return NmAuthFlowActivity.createIntent(context = context, authorizeUri = request.url)
    }

    /** Process an activity result. [SignInOutcome.SignedIn] once a code is returned and exchanged. */
    suspend fun handleResult(requestCode: Int, data: Intent?): SignInOutcome {
        val callbackUrl = data?.data?.toString()
        // A requestCode other than RESULT_OK, or a missing data URI, drops the pending request and
        // reports NoResult without an error.
        if (requestCode != Activity.RESULT_OK || callbackUrl == null) {
            store.remove(PENDING_SIGN_IN_KEY)
            return SignInOutcome.NoResult
        }
        val callback = CallbackResult.Parser.parse(callbackUrl, config.app.nativeScheme)
        return when (callback.type) {
            CallbackResult.CallbackType.CODE -> SignInOutcome.SignedIn(completeSignIn(callback))
            CallbackResult.CallbackType.NATIVE_WECHAT -> nativeSignIn("wechat")
            CallbackResult.CallbackType.NATIVE_QQ -> nativeSignIn("qq")
            CallbackResult.CallbackType.NATIVE_ALIPAY -> nativeSignIn("alipay")
            // Error, bind and unknown callbacks drop the pending request and throw. A lost session
            // gets its own error code, and the message falls back to the raw URI.
            CallbackResult.CallbackType.ERROR,
            CallbackResult.CallbackType.SOCIAL_BIND,
            CallbackResult.CallbackType.UNKNOWN,
            -> {
                store.remove(PENDING_SIGN_IN_KEY)
                throw AuthException(
                    if (callback.isSessionLost) "sign_in.session_lost" else "sign_in.authorization_failed",
                    callback.error ?: callback.uri,
                )
            }
        }
    }

    private fun nativeSignIn(provider: String): SignInOutcome {
        store.remove(PENDING_SIGN_IN_KEY)
        return SignInOutcome.NativeProvider(provider)
    }

    private suspend fun completeSignIn(callback: CallbackResult): NmSignInResult {
        // A storage failure while reading becomes auth.storage_unavailable, and the pending entry
        // is then left in place.
        val pending = try {
            store.get(PENDING_SIGN_IN_KEY)?.split('\n')
        } catch (e: StorageException) {
            throw AuthException("auth.storage_unavailable", e.message, e)
        }
        // The entry is removed before any check, so a saved verifier is used at most once even if
        // the checks below throw.
        store.remove(PENDING_SIGN_IN_KEY)
        callback.error?.let { error ->
            val code = if (error == "access_denied") "sign_in.cancelled" else "sign_in.authorization_failed"
            throw AuthException(code, listOf(error, callback.errorDescription).joinToString(": "))
        }
        // The entry must split into exactly a state and a verifier, and its state must equal the
        // callback's. A missing entry also fails here.
        if (pending == null || pending.size != 2 || pending[0] != callback.state) {
            throw AuthException("sign_in.authorization_failed", "state mismatch")
        }
        val code = callback.code ?: throw AuthException("sign_in.authorization_failed", "no code")
        return session.completeCodeSignIn(code = code, codeVerifier = pending[1])
    }

    private companion object {
        const val PENDING_SIGN_IN_KEY = "nm_auth_pending_sign_in"
    }
}
