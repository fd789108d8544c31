/*
 * Reply with string success, code and message, plus boolean result.
 */
package ej.easyjoy.vo

data class UserInfoResponse(var success:String?,
                            var code:String?,
                            var message:String?,
                            var result:Boolean?)
