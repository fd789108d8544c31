/*
 * Auth failure carrying a code, which doubles as the message when none is given.
 */
package auth

class AuthException(
    val code: String,
    message: String? = null,
    cause: Throwable? = null,
) : Exception(message ?: code, cause) {
    companion object
}
