/*
 * Holds only a country's localized name, as one mutable String.
 */
package ej.easyjoy.vo

data class Country(
    var localizedName: String
)
