/*
 * Sign-up input holder; only the two third-party fields may be null, the rest are required.
 */
package ej.easyjoy.vo

data class SignUpInfo(
        var account: String,
        var password: String,
        var confirmPwd: String,
        var thirdUserId: String?,
        var thirdUserType:String?
)
