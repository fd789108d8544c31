/*
 * Wraps an AccountComplete result with success, code, message and deviceIdentify fields.
 */
package ej.easyjoy.vo

data class AccountCompleteResult(
    var success: Boolean,
    var code: Int,
    var message: String,
    var deviceIdentify: String,
    var result: AccountComplete
)
