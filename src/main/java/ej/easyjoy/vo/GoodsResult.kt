package ej.easyjoy.vo

/**
 * success:	true(false)
 * result:	可购买的商品列表
 */
data class GoodsResult(
    var success: Boolean,
    var code: String?,
    var message: String?,
    var result: List<Goods>?
)
