/*
 * Formats numbers for display. A magnitude of 1 or more is rounded half-up to the given decimals;
 * a smaller one is rounded to four significant digits. Trailing zeros are then stripped. For
 * example, 12.3456 with 2 decimals gives 12.35, and 0.000123456 gives 0.0001235.
 */
package ej.easyjoy.system

import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode


object UnitNumberFormat {
    const val LIST_DECIMALS = 2
    const val GOAL_DECIMALS = 8
    private const val SMALL_SIGNIFICANT_DIGITS = 4
    private val NUMBER = Regex("""-?(\d+\.?\d*|\.\d+)""")

    fun format(value: String, decimals: Int): String {
        return format(BigDecimal(value), decimals)
    }

    fun isNumber(input: String): Boolean {
        return NUMBER.matches(input)
    }

    fun format(value: BigDecimal, decimals: Int): String {
        if (value.signum() == 0) return "0"
        val abs = value.abs()
        val number = if (abs.compareTo(BigDecimal.ONE) >= 0) {
            abs.setScale(decimals, RoundingMode.HALF_UP)
        } else {
            abs.round(MathContext(SMALL_SIGNIFICANT_DIGITS, RoundingMode.HALF_UP))
        }.stripTrailingZeros().toPlainString()
        // Rounding works on the absolute value, so the sign is added back here; -12.3456 gives
        // -12.35.
        return if (value.signum() < 0) "-$number" else number
    }
}
