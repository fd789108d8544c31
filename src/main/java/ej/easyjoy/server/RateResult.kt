/*
 * Wraps a list of Rate entries with a success flag, a code and a message.
 */
package ej.easyjoy.server

data class RateResult(
    var success: Boolean,
    var code: String,
    var message: String,
    var result: List<Rate>
)
