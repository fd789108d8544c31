package auth.providers

import android.app.Activity
import android.content.Intent

/**
 * QQ login. The QQ Connect SDK is not part of this build (no registry serves it), so QQ login
 * answers "not available": the hosted sign-in page then offers the other methods.
 */
class QqLogin(private val appId: String) {

    suspend fun authorize(activity: Activity): AuthResult =
        AuthResult.Failed("qq_sdk_unavailable")

    /** No QQ request is ever started, so no result is consumed. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false
}
