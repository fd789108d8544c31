/*
 * Describes one tax bracket; rate turns the percentage into a fraction, so 20 gives 0.2.
 */
package ej.easyjoy.appdata

data class TaxBracket(
    val lower: Double,
    val upper: Double?,
    val ratePercent: Double,
    val quickDeduction: Double,
) {
    val rate: Double get() = ratePercent / 100.0
}
