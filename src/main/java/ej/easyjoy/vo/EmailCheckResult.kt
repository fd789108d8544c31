/*
 * Holds a success flag, a string code, a message and a separate boolean result.
 */
package ej.easyjoy.vo

data class EmailCheckResult(
    var success: Boolean,
    var code: String,
    var message: String,
    var result: Boolean
)
