/*
 * Wraps one nullable localizedName in camelCase, unlike the capitalized SupplementalAdminAreas
 * property.
 */
package ej.easyjoy.vo

data class SupplementalAdminArea(
    var localizedName:String?
)
