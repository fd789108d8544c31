/*
 * Groups LocalizedName with a SupplementalAdminAreas list and one AdministrativeArea value.
 */
package ej.easyjoy.vo

data class AccuLocation(
    var LocalizedName: String,
    var SupplementalAdminAreas: List<SupplementalAdminAreas>,
    var AdministrativeArea: AdministrativeArea
)
