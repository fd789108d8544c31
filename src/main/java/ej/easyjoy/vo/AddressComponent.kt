package ej.easyjoy.vo

/**
 * Every field, distance included, is a non-null String; no numeric parsing happens here.
 */
data class AddressComponent(
    var country: String, //" 国家"
    var country_code: String, //" 国家代码"
    var country_code_iso: String, //" 国家代码（ISO标准）"
    var province: String, //" 省／直辖市名"
    var city: String, //" 城市名"
    var city_level: String, //" 城市级别"
    var district: String, //" 区县名"
    var street: String, //" 街道名"
    var street_number: String, //" 门牌号"
    var direction: String, //" 相对当前坐标的方向"
    var distance: String //" 相对当前坐标的距离"
)
