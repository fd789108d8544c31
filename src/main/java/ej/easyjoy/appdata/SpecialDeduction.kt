/*
 * Holds one special deduction: its name, optional fixed monthly amount and description.
 */
package ej.easyjoy.appdata

data class SpecialDeduction(
    val name: String,
    val monthlyAmount: Int?,
    val description: String,
)
