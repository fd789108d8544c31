/*
 * Holds one row's display data: value, message, title and title color.
 */
package ej.easyjoy.noise

data class Sound(
    var soundValue: String,
    var soundMessage: String,
    var soundTitle: String,
    var soundColor: Int
)
