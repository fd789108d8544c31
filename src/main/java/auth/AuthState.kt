/*
 * Either signed out, or signed in with a userId.
 */
package auth

/** Authentication state. */
sealed class AuthState {

    object SignedOut : AuthState()

    data class SignedIn(
        val userId: String,
    ) : AuthState()
}
