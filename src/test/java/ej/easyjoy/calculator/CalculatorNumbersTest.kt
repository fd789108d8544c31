/*
 * Checks the shared number helpers directly: rounding to thirteen decimals, factorial, the error
 * codes for results and operand stacks, and the plain-number text used for speech, which is null
 * when the text cannot be spoken.
 */
package ej.easyjoy.calculator

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The number rules both calculators and the spoken result rest on.
 */
class CalculatorNumbersTest {

    @Test
    fun resultsKeepThirteenDecimals() {
        // The sixteen-digit fraction is cut after its thirteenth decimal; a delta of 0.0 demands
        // exact equality.
        assertEquals(0.1234567890123, CalculatorNumbers.round(0.1234567890123456), 0.0)
        assertEquals(120.0, CalculatorNumbers.factorial(5.0), 0.0)
        assertEquals(1.0, CalculatorNumbers.factorial(0.0), 0.0)
    }

    @Test
    fun tooLargeOrUndefinedResultsAreErrors() {
        assertEquals(0, CalculatorNumbers.resultError(7.2e306))
        // 171! is past the largest finite double, while 7.2e306 above still fits, so only the
        // factorial counts as an error.
        assertEquals(3, CalculatorNumbers.resultError(CalculatorNumbers.factorial(171.0)))
        assertEquals(2, CalculatorNumbers.resultError(Math.log(-1.0)))
        assertEquals(5, CalculatorNumbers.stackError(DoubleArray(4), 0))   // operator with no operand
        assertEquals(0, CalculatorNumbers.stackError(doubleArrayOf(1.0, 2.0), 2))
    }

    @Test
    fun spokenTextIsThePlainNumber() {
        // The leading "=", the thousands comma and the trailing zero are all dropped.
        assertEquals("1234.5", CalculatorNumbers.speechText("=1,234.50"))
        assertEquals("100000", CalculatorNumbers.speechText("1.0E5"))
        assertEquals("-0.25", CalculatorNumbers.speechText("-0.25"))
        assertNull(CalculatorNumbers.speechText("除数不能为零"))
        assertNull(CalculatorNumbers.speechText("3000000000"))              // beyond the voice's range
    }
}
