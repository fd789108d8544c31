/*
 * Holds a request to change the email, with an optional password and a verification type code.
 */
package ej.easyjoy.vo

data class UpdateEmailInfo(
    var newEmail: String,
    var password: String?,
    var verifyType: Int
) {
    companion object {
        const val PASSWORD_CHECKED = 0
        const val ACCOUNT_CHECKED = 1
    }
}
