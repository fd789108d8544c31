/*
 * Sign-in payload holder: token, user identifier and an Int bind flag, nested as
 * SignInResult.result.
 */
package ej.easyjoy.vo

data class SignInIdResult(
        var token: String,
        var userIdentify: String,
        var existBind: Int
)
