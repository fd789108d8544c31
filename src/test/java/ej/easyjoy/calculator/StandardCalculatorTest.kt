/*
 * Presses keys on the standard page of a fresh CalculatorScreen and reads back its input and
 * result lines and the history preference. For errors it also uses the result's copy popup.
 */
package ej.easyjoy.calculator

import android.view.View
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.wxpay.cn.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 2: the standard calculator of the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class StandardCalculatorTest {

    @Test
    fun keysBuildTheExpressionAndEqualsGivesTheValue() {
        val cal = CalculatorScreen()
        assertTrue(cal.page() is BzFragment)

        cal.press("1", "2", "+", "7", "×", "3")
        assertEquals("12+7×3", cal.input())
        // × binds first: 12+7×3 is 12+21, which is 33.
        assertEquals("=33", cal.result())          // live result while typing
        cal.press("=")
        assertEquals("=33", cal.result())
        // The newest entry is last and holds "expression=result" before its "&".
        assertTrue(DataShare.getSharedPreference("history").last().startsWith("12+7×3=33&"))

        cal.press("C", "1", "÷", "3", "=")
        // 1÷3 shows thirteen decimals, the rounding that CalculatorNumbersTest checks.
        assertEquals("=0.3333333333333", cal.result())
        // The same "(  )" key opens the parenthesis the first time and closes it the second: 2×7
        // is 14.
        cal.press("C", "2", "×", "(  )", "3", "+", "4", "(  )", "=")
        assertEquals("2×(3+4)", cal.input())
        assertEquals("=14", cal.result())
    }

    @Test
    fun errorsTheEngineChecksShowTheirText() {
        val cal = CalculatorScreen()
        cal.press("5", "÷", "0")
        // The error shows without "=", as the live result.
        assertEquals("除数不能为零", cal.result())
        cal.press("C", "%")
        assertEquals("%不能作为第一个算符", cal.result())
        // Copying the error text leaves the clipboard alone.
        cal.press("C", "5", "÷", "0")
        cal.page().requireView().findViewById<View>(R.id.result_view).performLongClick()
        // The long press shows a popup window whose copy button is clicked; the result text is
        // unchanged afterwards.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.copy_button).performClick()
        assertEquals("除数不能为零", cal.result())
        // A dangling operator is dropped on "=".
        cal.press("C", "2", "+", "=")
        // The trailing "+" is dropped from the input itself, not only from the result.
        assertEquals("2", cal.input())
        assertEquals("=2", cal.result())
    }

    @Test
    fun backspaceAndClear() {
        val cal = CalculatorScreen()
        cal.press("1", "2", "3", "Bksp")
        assertEquals("12", cal.input())
        assertEquals("=12", cal.result())
        cal.press("C")
        // C resets the input to "0" and empties the result.
        assertEquals("0", cal.input())
        assertEquals("", cal.result())
    }
}
