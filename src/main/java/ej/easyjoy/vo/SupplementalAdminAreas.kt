/*
 * Holds one non-null LocalizedName; the capitalized property name is kept as declared.
 */
package ej.easyjoy.vo

data class SupplementalAdminAreas(
    var LocalizedName:String
)
