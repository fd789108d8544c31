/*
 * Mutable value holder of four strings, compared field by field.
 */
package ej.easyjoy.cal.model

data class TempRate(var countryName: String, var moneyName: String, var moneyCode: String, var moneyNumCode: String)
