/*
 * Carries a parameter-check reply whose result is a non-null Boolean.
 */
package ej.easyjoy.vo

data class CheckParamsResult (
    var success: Boolean,
    var code: Int,
    var message: String,
    var deviceIdentify: String,
    var result: Boolean
)
