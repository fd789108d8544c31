package ej.easyjoy.vo

/**
 * 支付宝支付返回数据Model
 */
data class AliPayResultInfo (var resultStatus: String?, var order:String?)
