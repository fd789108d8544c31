package account

/**
 * A sent verification code: the server's [verificationId], and the [type] and normalized [value]
 * it was sent to (needed again to verify it).
 */
data class NmCodeHandle(
    val verificationId: String,
    val type: VerificationType,
    val value: String,
) {
    /** Same as [value]. */
    val target: String get() = value
}
