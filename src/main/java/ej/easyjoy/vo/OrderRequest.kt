/*
 * Order request that pairs an Int goods id with a payment type string.
 */
package ej.easyjoy.vo

data class OrderRequest(var goodsId: Int,
                        var payType : String)
