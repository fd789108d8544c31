/*
 * Mutable data holder with newAccount and password strings, and integer isMerge and verifyType.
 */
package ej.easyjoy.vo

data class AccountUpdateInfo(
    var newAccount: String, var isMerge: Int,
    var password: String, var verifyType: Int
)
