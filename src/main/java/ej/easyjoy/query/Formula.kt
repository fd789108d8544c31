/*
 * Holds one formula entry: its name, its image items and its tip text.
 */
package ej.easyjoy.query

data class Formula(var name: String, var formulaItems: List<FormulaItem>, var tips: String)
