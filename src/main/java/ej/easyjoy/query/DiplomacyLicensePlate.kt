/*
 * Pairs a plate code with its country name for one list row.
 */
package ej.easyjoy.query

data class DiplomacyLicensePlate(
    var code: String,
    var country: String
)
