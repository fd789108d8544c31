/*
 * Completes sign-in for an existing token by calling checkUserFormWeb, then on the main thread
 * closes the wait dialog and returns USER_SIGN_IN_RESULT.
 */
package ej.easyjoy.user

import ej.easyjoy.floatbutton.IntentExtras
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UserSignInActivity.completeResumeSignIn(token: String) {
    checkUserFormWeb(token)
    withContext(Dispatchers.Main) {
        dismissWaitDialog()
        setResult(IntentExtras.USER_SIGN_IN_RESULT)
        finish()
    }
}
