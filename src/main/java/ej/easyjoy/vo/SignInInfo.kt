/*
 * Mutable sign-in input: account credentials, an optional third-party user id and type, and two
 * Int flags.
 */
package ej.easyjoy.vo

data class SignInInfo(
        var account: String,
        var password: String,
        var thirdUserId: String?,
        var thirdUserType: String?,
        var isForce: Int,
        var isUpdateThirdBind: Int
){
    companion object {
        /**
         * Plain Int constants 0 and 1; nothing in this class ties them to a field.
         */
        const val LOGIN_THIRD = 0
        const val UPDATE_THIRD_BIND = 1
    }
}
