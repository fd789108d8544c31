/*
 * Holds a third-party sign-in response: a success flag, a numeric code, a message and the nested
 * state result.
 */
package ej.easyjoy.vo

data class ThirdSignInResult(
    var success: Boolean,
    var code: Int,
    var message: String,
    var result: ThirdSignInStateResult
) {
    companion object {
        const val ALI_SIGN_IN_NORMAL = -1
        const val ALI_SIGN_IN_CREATE_NEW_ACCOUNT = 0
        const val ALI_SIGN_IN_NO_UPDATE_ACCOUNT = 1
    }
}
