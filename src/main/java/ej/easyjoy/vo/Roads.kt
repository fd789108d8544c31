/*
 * Holds a road name and its distance, both kept as strings.
 */
package ej.easyjoy.vo

data class Roads(var name: String, var distance: String)
