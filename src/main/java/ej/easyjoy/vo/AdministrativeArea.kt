/*
 * Mutable data holder with a single localized name for an administrative area.
 */
package ej.easyjoy.vo

data class AdministrativeArea (
    var localizedName: String
)
