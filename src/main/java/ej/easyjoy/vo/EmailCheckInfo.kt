/*
 * Pairs a non-null account string with a non-null type string, compared by value.
 */
package ej.easyjoy.vo

data class EmailCheckInfo(
    var account: String,
    var type: String
)
