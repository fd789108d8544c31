/*
 * Sign-up response holder; result is a nullable Int, so a response may carry none.
 */
package ej.easyjoy.vo

data class SignUpResult(
        var success: Boolean,
        var code: String,
        var message: String,
        var result:Int?
)
