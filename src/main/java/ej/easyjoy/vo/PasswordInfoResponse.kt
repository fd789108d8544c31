/*
 * Password reply; result is a non-null Boolean, while code and message are nullable.
 */
package ej.easyjoy.vo

data class PasswordInfoResponse(var success: Boolean, var code: String?, var message: String?, var result: Boolean)
