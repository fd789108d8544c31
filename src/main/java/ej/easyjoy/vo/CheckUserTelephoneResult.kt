/*
 * Wraps one CheckUserTelephone in a reply with a success flag, code, message and device
 * identifier.
 */
package ej.easyjoy.vo

data class CheckUserTelephoneResult (
    var success: Boolean,
    var code: Int,
    var message: String,
    var deviceIdentify: String,
    var result: CheckUserTelephone
) {
    companion object {
        const val TELEPHONE_IS_SELF = 0
        const val TELEPHONE_IS_OTHER = 1
    }
}
