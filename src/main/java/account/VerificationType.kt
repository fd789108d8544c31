package account

/** What a verification code is sent to; [label] is the wire "type". */
enum class VerificationType(val label: String) {
    EMAIL("email"),
    PHONE("phone"),
}
