package account.mfa

/** Display and checks of phone numbers and email addresses. */
object ContactFormatter {

    private val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")

    /** "13812345678" → "138****5678"; numbers of 7 digits or fewer stay as they are. */
    fun formatPhoneNumber(value: String): String {
        val digits = value.trim()
        return if (digits.length > 7) digits.take(3) + "****" + digits.takeLast(4) else digits
    }

    /** "alice@mail.cn" → "a***@mail.cn". */
    fun maskEmail(value: String): String {
        val at = value.indexOf('@')
        if (at <= 0) return value
        return value.take(1) + "***" + value.substring(at)
    }

    /** 5 to 15 digits, optionally after a leading "+" (spaces and dashes allowed). */
    fun isValidPhone(value: String): Boolean {
        val digits = value.trim().removePrefix("+").replace(Regex("[\\s-]"), "")
        return digits.length in 5..15 && digits.all { it.isDigit() }
    }

    fun isValidEmail(value: String): Boolean = EMAIL.matches(value.trim())
}
