/*
 * Logout reply; message and deviceIdentify may be null, result may not.
 */
package ej.easyjoy.vo

data class LogoutResult(
    var success: Boolean, var code: String, var message: String?,
    var deviceIdentify: String?, var result: String
)
