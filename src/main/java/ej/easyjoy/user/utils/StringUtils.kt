/*
 * A single password check that scans each character once.
 */
package ej.easyjoy.user.utils

/**
 * Input rules of the older account screens.
 */
object StringUtils {
    /**
     * A password must hold both letters and digits and nothing else (ASCII letters and digits only).
     */
    @JvmStatic
    fun isLetterDigit(str: String?): Boolean {
        if (str.isNullOrEmpty()) return false
        var hasDigit = false
        var hasLetter = false
        for (c in str) {
            when {
                // Any other character, such as a space, a symbol or a non-ASCII letter, fails at
                // once. "abc123" passes, "abc" lacks a digit, and "ab 12" stops at the space.
                c in '0'..'9' -> hasDigit = true
                c in 'a'..'z' || c in 'A'..'Z' -> hasLetter = true
                else -> return false
            }
        }
        return hasDigit && hasLetter
    }
}
