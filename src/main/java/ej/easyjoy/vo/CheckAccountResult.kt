/*
 * Holds an account-check reply with a success flag, an Int code, a message, a device identifier, a
 * nullable Int result and named Int constants.
 */
package ej.easyjoy.vo

data class CheckAccountResult (
    var success: Boolean,
    var code: Int,
    var message: String,
    var deviceIdentify: String,
    var result: Int?
) {
    companion object {
        const val EMAIL_CODE_FAILED = 0
        const val EMAIL_CODE_SUCCESS = 1

        const val ACCOUNT_GEN_CHECK_SUCCESS = 2
        const val ACCOUNT_NO_BIND_EMAIL = 3
        const val ACCOUNT_NO_PASSWORD = 4
    }
}
