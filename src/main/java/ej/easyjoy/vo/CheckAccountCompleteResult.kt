package ej.easyjoy.vo

/**
 * 检测账户信息完整性的返回结果封装
 */
data class CheckAccountCompleteResult(var success: Boolean, var code: Int, var message: String,
                                      var deviceIdentify: String, var result: AccountResult)
