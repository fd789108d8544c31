/*
 * Holds a feedback reply: success flag, code, message and optional result text.
 */
package ej.easyjoy.server

data class FeedbackResult(
    var success: Boolean,
    var code: String,
    var message: String,
    var result: String?
)
