/*
 * Wraps a numeric code and message around a non-null VIVOResultData payload.
 */
package ej.easyjoy.vo

data class VIVOResult(var code:Int, var msg:String, var data: VIVOResultData)
