/*
 * Order details in which only orderNo is non-null and every payment-related field is nullable.
 */
package ej.easyjoy.vo

data class OrderInfo(
    var orderNo: String,
    var sign: String?,
    var prepayId: String?,
    var partnerId: String?,
    var appId: String?,
    var packageValue: String?,
    var timeStamp: String?,
    var nonceStr: String?,
    var body: String?
)
