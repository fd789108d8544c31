/*
 * Holds one rate row; both timestamps may be null, and the rate is a Double.
 */
package ej.easyjoy.vo

data class Rate(var createTime: String?, var updateTime: String?,
    var scur: String, var tcur: String, var rate: Double)
