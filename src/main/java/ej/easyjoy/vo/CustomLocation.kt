/*
 * Names a location with a required administrative area and a nullable supplemental one.
 */
package ej.easyjoy.vo

data class CustomLocation(
    var localizedName: String,
    var supplementalAdminArea: SupplementalAdminArea?,
    var administrativeArea: AdministrativeArea
)
