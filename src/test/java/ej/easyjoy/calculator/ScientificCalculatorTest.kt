/*
 * Switches the main screen to KxFragment with openScientific, then checks functions, powers,
 * roots, factorial, constants and the angle modes by pressing keys and reading the shown result.
 */
package ej.easyjoy.calculator

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 3: the scientific calculator, reached with the bottom bar's second button.
 */
@RunWith(RobolectricTestRunner::class)
class ScientificCalculatorTest {

    @Test
    fun functionsPowersRootsFactorialAndConstants() {
        val cal = CalculatorScreen().openScientific()
        assertTrue(cal.page() is KxFragment)

        // Choosing sin opens a parenthesis that "(  )" then closes; sin of 30 degrees is 0.5.
        cal.press("sin", "3", "0", "(  )", "=")
        assertEquals("sin(30)", cal.input())
        assertEquals("=0.5", cal.result())          // degrees by default
        cal.press("C", "2", "^", "1", "0", "=")
        assertEquals("=1024", cal.result())
        cal.press("C", "√", "9", "=")
        assertEquals("=3", cal.result())
        // "!" is pressed before its operand: 5! is 120.
        cal.press("C", "!", "5", "=")
        assertEquals("=120", cal.result())
        cal.press("C", "ln", "e", "(  )", "=")
        assertEquals("=1", cal.result())
        cal.press("C", "2", "×", "(  )", "π", "+", "1", "(  )", "=")
        // 2×(π+1) is 8.28318530717959, shown here to nine decimals.
        assertEquals("=8.283185308", cal.result())
    }

    @Test
    fun degRadSwitchAndInverseFunctions() {
        val cal = CalculatorScreen().openScientific()
        // DEG toggles to radians, so sin(π÷2) is 1.
        cal.press("DEG", "sin", "π", "÷", "2", "(  )", "=")   // now in radians
        assertEquals("=1", cal.result())
        cal.press("C", "2nd", "sin", "1", "(  )", "=")          // 2nd forces degrees
        assertEquals("arcsin(1)", cal.input())
        // With 2nd, sin becomes arcsin, and arcsin(1) is 90.
        assertEquals("=90", cal.result())
    }
}
