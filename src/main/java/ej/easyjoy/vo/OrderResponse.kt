/*
 * Order reply that wraps an OrderInfo in result, which cannot be null here.
 */
package ej.easyjoy.vo

data class OrderResponse(
    var success: Boolean, var code: String, var message: String,
    var result: OrderInfo
)
