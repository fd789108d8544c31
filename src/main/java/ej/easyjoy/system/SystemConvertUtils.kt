/*
 * Converts a number string between radixes 2 to 36 without floating point. The integer part is
 * read into a BigInteger. The fraction is kept as an exact numerator over a power of the source
 * radix, and the target digits come from repeated multiply-and-divide. convertResult does all the
 * work and calls digitOf for every character. The object holds no state, so each call stands
 * alone.
 */
package ej.easyjoy.system

import java.math.BigInteger

/**
 * Radix conversion for the base converters and the programmer calculator. Takes bases 2 to 36,
 * a leading "-", and a fraction after "." or the keypad's middle dot "·".
 */
object SystemConvertUtils {

    private const val DIGITS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ"

    /**
     * Converts [value] written in base [fromRadix] to base [toRadix]. The fraction part is given
     * with at most [fractionDigits] digits (truncated, trailing zeros dropped); 0 drops it.
     * Returns "" for empty input or a digit that the source base does not have.
     * For example convertResult(10, 16, "255", 0) is "FF" and convertResult(2, 10, "0.1", 10) is "0.5".
     */
    @JvmStatic
    fun convertResult(fromRadix: Int, toRadix: Int, value: String, fractionDigits: Int): String {
        // Whitespace is trimmed at the ends only, the middle dot becomes a point, and letters go
        // upper case so "ff" and "FF" read alike.
        var text = value.trim().replace('·', '.').uppercase()
        if (text.isEmpty()) return ""
        var negative = false
        if (text.startsWith("-")) {
            negative = true
            text = text.substring(1)
        }
        val parts = text.split(".")
        // Two points, as in "1.2.3", give three parts and so an empty result.
        if (parts.size > 2) return ""
        val intText = parts[0]
        val fracText = if (parts.size == 2) parts[1] else ""
        // A bare "." or "-" lands here, while ".5" or "-.5" pass with an integer part of zero.
        if (intText.isEmpty() && fracText.isEmpty()) return ""

        // Integer part, exact.
        var intValue = BigInteger.ZERO
        val from = BigInteger.valueOf(fromRadix.toLong())
        for (c in intText) {
            // A character outside the source base ends the whole conversion with "". Examples are
            // '2' in base 2, or a second '-' after the sign.
            val d = digitOf(c, fromRadix) ?: return ""
            intValue = intValue.multiply(from).add(BigInteger.valueOf(d.toLong()))
        }
        // Fraction part, exact, as a numerator over a power of the source base.
        var fracValue = BigInteger.ZERO
        // weight ends as fromRadix raised to the number of fraction digits, so the fraction equals
        // fracValue / weight: "0.1" in base 2 gives 1 / 2.
        var weight = BigInteger.ONE
        for (c in fracText) {
            val d = digitOf(c, fromRadix) ?: return ""
            weight = weight.multiply(from)
            fracValue = fracValue.multiply(from).add(BigInteger.valueOf(d.toLong()))
        }

        val sb = StringBuilder()
        // The sign is written only for a non-zero value, so "-0" and "-0.0" both give "0".
        if (negative && (intValue.signum() != 0 || fracValue.signum() != 0)) sb.append('-')
        sb.append(intValue.toString(toRadix).uppercase())
        if (fractionDigits > 0 && fracValue.signum() != 0) {
            val frac = StringBuilder()
            var f = fracValue
            val to = BigInteger.valueOf(toRadix.toLong())
            for (i in 0 until fractionDigits) {
                f = f.multiply(to)
                // f stays below weight before each step, so digit stays below toRadix and can
                // index DIGITS. For 1/2 into base 10, f becomes 10 and digit is 10/2 = 5. The
                // remainder is then 0, so the loop stops with "5".
                val digit = f.divide(weight)
                frac.append(DIGITS[digit.toInt()])
                f = f.subtract(digit.multiply(weight))
                if (f.signum() == 0) break
            }
            // When every kept digit is zero, no point is written: "0.001" in base 10 with 2 digits
            // gives "00", which trims to nothing.
            val trimmed = frac.toString().trimEnd('0')
            if (trimmed.isNotEmpty()) sb.append('.').append(trimmed)
        }
        return sb.toString()
    }

    private fun digitOf(c: Char, radix: Int): Int? {
        val d = DIGITS.indexOf(c)
        // indexOf gives -1 for characters not in DIGITS, and the range check rejects that too.
        return if (d in 0 until radix) d else null
    }
}
