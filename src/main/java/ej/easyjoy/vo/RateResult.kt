/*
 * Wraps a list of Rate rows with a success flag, string code and message.
 */
package ej.easyjoy.vo

data class RateResult(var success:Boolean, var code: String, var message:String, var result: List<Rate>)
