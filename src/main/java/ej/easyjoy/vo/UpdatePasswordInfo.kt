/*
 * Holds a password-change request: an optional old password, the new one entered twice, and a
 * verification type.
 */
package ej.easyjoy.vo

data class UpdatePasswordInfo(
    var oldPwd: String?,
    var newPwd: String,
    var confirmNewPwd: String,
    var verifyType: Int
) {
    companion object {
        const val PASSWORD_CHECKED = 0
        const val ACCOUNT_CHECKED = 1
    }
}
