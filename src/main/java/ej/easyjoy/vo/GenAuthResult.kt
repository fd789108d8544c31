/*
 * Gson models of the reply. Because every parameter has a default, absent keys keep those
 * defaults.
 */
package ej.easyjoy.vo

/**
 * Reply of userMobileThirdLogin (one-tap sign-in with a carrier token). Code 1001 asks for a forced
 * sign-in; result.token is the signed-in user's token.
 */
data class GenAuthResult(
    var success: Boolean? = null,
    var code: Int = 0,
    var message: String? = null,
    var result: GenAuthToken? = null
)

/**
 * The nested result object of the reply, with both fields nullable.
 */
data class GenAuthToken(var token: String? = null, var userIdentify: String? = null)
