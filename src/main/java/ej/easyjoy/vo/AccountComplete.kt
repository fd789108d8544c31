/*
 * Mutable data holder pairing a token and userIdentify with the isPerfect flag.
 */
package ej.easyjoy.vo

data class AccountComplete(
    var token: String, var userIdentify: String,
    var isPerfect: Boolean
)
