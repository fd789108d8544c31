/*
 * Sign-out response holder; unlike SignInResult, both code and result are Strings here.
 */
package ej.easyjoy.vo

data class SignOutResult(
        var success: Boolean,
        var code: String,
        var message: String,
        var result:String
)
