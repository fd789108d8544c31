package ej.easyjoy.vo

/**
 * 账户信息的返回
 */
data class CheckAccountInfo(var account: String, var token: String?)
