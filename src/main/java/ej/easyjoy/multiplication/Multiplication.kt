/*
 * Value type pairing a text with a visible flag, compared by value.
 */
package ej.easyjoy.multiplication

data class Multiplication(
    val text: String, val visible: Boolean
)
