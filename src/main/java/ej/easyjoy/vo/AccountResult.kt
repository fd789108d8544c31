/*
 * Pairs an isEmpty flag with an account string that may be null.
 */
package ej.easyjoy.vo

data class AccountResult(var isEmpty: Boolean, var account:String?)
