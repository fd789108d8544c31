/*
 * Mutable holder for an Alipay auth reply's success flag, code, message and result.
 */
package ej.easyjoy.vo

data class AliPayAuthInfo(var success: Boolean, var code: String, var message: String, var result: String)
