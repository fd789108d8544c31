/*
 * Holds one province, city, code and tips record shown by CityCodeAdapter.
 */
package ej.easyjoy.query

data class CityCode(var province: String, var city: String, var code: String, var tips: String) {
}
