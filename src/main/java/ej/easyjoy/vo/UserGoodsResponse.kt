package ej.easyjoy.vo

/**
 * success:	true(false)
 * result:	返回体
 */

data class UserGoodsResponse(
    var success: Boolean,
    var code: String,
    var message: String,
    var deviceIdentify: String,
    var result: List<UserGoods>
)
