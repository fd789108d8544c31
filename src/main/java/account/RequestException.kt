/*
 * Carries an error code and optional HTTP status, with the message falling back to the code.
 */
package account

class RequestException(
    val code: String,
    val httpStatus: Int? = null,
    message: String? = null,
    cause: Throwable? = null
) : Exception(message ?: code, cause) {
    /**
     * True only for these four exact code strings.
     */
    val isVerificationError: Boolean
        get() = code == "verification_record.permission_denied" ||
            code == "verification_record.not_found" ||
            code == "verification.required" ||
            code == "verification.invalid_or_expired"
}
