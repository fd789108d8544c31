/*
 * Wraps one drawable resource id, which the adapter uses as a view background.
 */
package ej.easyjoy.query

data class FormulaItem(var imageResource: Int)
