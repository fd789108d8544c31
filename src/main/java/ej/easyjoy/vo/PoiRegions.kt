/*
 * Holds a region's name, tag and direction_desc, all as non-null strings.
 */
package ej.easyjoy.vo

data class PoiRegions(var direction_desc: String, var name: String, var tag: String)
