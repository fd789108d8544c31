/*
 * Mutable data holder for an account string plus password and confirmPassword.
 */
package ej.easyjoy.vo

data class AccountCompleteInfo(
    var account: String,
    var password: String,
    var confirmPassword: String
)
