/*
 * Mutable holder for a payment reply: success flag, string code, message and boolean result.
 */
package ej.easyjoy.vo

data class PayResult(
    var success: Boolean,
    var code: String,
    var message: String,
    var result: Boolean
)
