/*
 * Pairs a phone number with two Int flags, isSelf and isAccount.
 */
package ej.easyjoy.vo

data class CheckUserTelephone(
    var phoneNumber: String,
    var isSelf: Int,
    var isAccount: Int
)
