/*
 * Sign-in response wrapper: success flag, Int code, message and a non-null SignInIdResult payload.
 */
package ej.easyjoy.vo

data class SignInResult(
        var success: Boolean,
        var code: Int,
        var message: String,
        var result: SignInIdResult
){
    companion object {
        /**
         * Values 1 and 0 share the Int type of SignInIdResult.existBind.
         */
        const val EXIST_BIND = 1;
        const val NO_BIND = 0;
    }
}
