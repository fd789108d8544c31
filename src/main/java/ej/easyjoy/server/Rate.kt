/*
 * One exchange rate between the scur and tcur codes, with nullable creation and update times.
 */
package ej.easyjoy.server

data class Rate(
    var createTime: String?,
    var updateTime: String?,
    var scur: String,
    var tcur: String,
    var rate: Double
)
