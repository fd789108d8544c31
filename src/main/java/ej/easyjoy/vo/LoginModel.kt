package ej.easyjoy.vo

/**
 * Reply of checkLoginModel: result 1 means the server offers the China Mobile one-tap sign-in.
 */
data class LoginModel(
    var success: Boolean? = null,
    var code: Int? = null,
    var message: String? = null,
    var result: Int? = null
)
