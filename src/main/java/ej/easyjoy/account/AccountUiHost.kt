package ej.easyjoy.account

import android.app.Activity
import android.content.Intent
import account.mfa.AccountUiStyle
import auth.NmSignInResult
import auth.nativelogin.request.NativeLoginRequest
import com.velteria.nm.account.ui.NmAccount
import ej.easyjoy.cal.constant.DarkUtils

/** The app's side of the account UI: native providers, dark style and the signed-in hook. */
object AccountUiHost : NmAccount.Host {

    override val nativeProviders: Set<String> get() = NativeSocialAuth.PROVIDERS

    /** Dark when the user forced dark mode, or follows the system and the system is dark. */
    override fun style(activity: Activity): AccountUiStyle {
        return AccountUiStyle(dark = DarkUtils.isAppDarkMode(activity))
    }

    override suspend fun authorizeNative(activity: Activity, provider: String): NativeLoginRequest? =
        NativeSocialAuth.authorize(activity, provider)

    override suspend fun onSignedIn(result: NmSignInResult) {
        AccountManager.onSignedIn(result)
    }

    override fun onAccountChanged() {
        AccountManager.refreshAsync()
    }

    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?): Boolean =
        NativeSocialAuth.onActivityResult(requestCode, resultCode, data)
}
