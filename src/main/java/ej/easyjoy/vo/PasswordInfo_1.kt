/*
 * Password reset input with an Int verifyType, an account, an optional code and the new password
 * fields.
 */
package ej.easyjoy.vo

data class PasswordInfo_1(var verifyType: Int, var account: String,
                          var code: String?, var newPwd: String, var confirmNewPwd: String) {
    /**
     * Int type constants 0 and 1, reachable without an instance.
     */
    companion object {
        const val RESET_TYPE_EMAIL = 0
        const val RESET_TYPE_ACCOUNT = 1
    }
}
