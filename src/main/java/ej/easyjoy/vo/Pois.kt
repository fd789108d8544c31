/*
 * Holds one point-of-interest record; every field, distance included, is a non-null String.
 */
package ej.easyjoy.vo

data class Pois(var addr: String, var direction: String, var distance: String,
    var name: String, var tag: String, var tel: String, var zip: String)
