/*
 * Drives the fraction calculator through its keypad under Robolectric and checks the fraction it
 * renders. Each test opens the fraction module through ToolsPage and works on the
 * FractionFragment's view binding. It enters each operand by pressing changeButton, which moves
 * between the denominator, the numerator and the whole part, with digits pressed in between.
 * Results are read from the last FractionView child of resultFunction: son is the numerator,
 * parentText the denominator and symbol the sign. DataShare is given the application before any
 * tool screen opens.
 */
package ej.easyjoy.cal.activity

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.cal.fragment.ToolsPage
import ej.easyjoy.calculator.FractionFragment
import ej.easyjoy.calculator.fractionCal.view.FractionView
import ej.easyjoy.wxpay.cn.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The fraction calculator, typed on its keypad: 1/2 + 1/3 = 5/6 and 3/4 - 5/6 = -1/12. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FractionToolTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Runs before each test, so DataShare already holds the application when the tool screen
        // starts.
        DataShare.init(app)
    }

    @Test
    fun halfPlusThirdIsFiveSixths() {
        // Opens the screen for the module labelled R.string.module_fraction. The cast on the next
        // line throws if that screen hosts a different fragment.
        val tool: ModuleFragmentActivity = ToolsPage.start(R.string.module_fraction)
        val f = tool.toolFragment() as FractionFragment
        val b = f.binding
        // Enters one fraction with three changeButton presses. The order of clicks matters: a
        // digit pressed between the wrong presses lands in another field, and the last press
        // returns to the whole part, ready for an operator.
        fun fraction(son: View, parent: View) {
            b.changeButton.performClick() // denominator
            parent.performClick()
            b.changeButton.performClick() // numerator
            son.performClick()
            b.changeButton.performClick() // back to the whole part
        }
        // Enters 1/2: one is the numerator, two the denominator.
        fraction(b.one, b.two)
        b.add.performClick()
        fraction(b.one, b.three)
        // 1/2 + 1/3 = 3/6 + 2/6 = 5/6, which is 0.8333... as a decimal.
        b.equal.performClick()
        // Only the prefix is compared, so the number of shown digits and the rounding don't
        // matter. The message is the shown text.
        assertTrue(b.resultDecimal.text.toString(), b.resultDecimal.text.toString().startsWith("0.8333"))
        // resultFunction holds the whole expression as views. The last FractionView follows the
        // operands, so it is the result.
        val result = (0 until b.resultFunction.childCount).map { b.resultFunction.getChildAt(it) }
            .filterIsInstance<FractionView>().last()
        assertEquals("5", result.findViewById<TextView>(R.id.son).text.toString())
        assertEquals("6", result.findViewById<TextView>(R.id.parentText).text.toString())
        // A positive result keeps its sign view GONE.
        assertEquals(View.GONE, result.findViewById<TextView>(R.id.symbol).visibility)
    }

    @Test
    fun negativeResultShowsItsMinusSign() {
        val tool: ModuleFragmentActivity = ToolsPage.start(R.string.module_fraction)
        val b = (tool.toolFragment() as FractionFragment).binding
        // The same three-press entry as in the first test.
        fun fraction(son: View, parent: View) {
            b.changeButton.performClick()
            parent.performClick()
            b.changeButton.performClick()
            son.performClick()
            b.changeButton.performClick()
        }
        // 3/4 - 5/6 = -1/12
        fraction(b.three, b.four)
        // Worked: 3/4 - 5/6 = 9/12 - 10/12 = -1/12.
        b.sub.performClick()
        fraction(b.five, b.six)
        b.equal.performClick()
        val result = (0 until b.resultFunction.childCount).map { b.resultFunction.getChildAt(it) }
            .filterIsInstance<FractionView>().last()
        // The minus goes into the separate symbol view and not into son, so the numerator still
        // reads "1".
        val sign = result.findViewById<TextView>(R.id.symbol)
        assertEquals(View.VISIBLE, sign.visibility)
        assertEquals("-", sign.text.toString())
        assertEquals("1", result.findViewById<TextView>(R.id.son).text.toString())
        assertEquals("12", result.findViewById<TextView>(R.id.parentText).text.toString())
    }

    @Test
    fun divisionByZeroShowsTheInvalidExpressionToast() {
        val tool: ModuleFragmentActivity = ToolsPage.start(R.string.module_fraction)
        val b = (tool.toolFragment() as FractionFragment).binding
        // 1/2 ÷ 0
        b.changeButton.performClick()
        b.two.performClick()
        b.changeButton.performClick()
        b.one.performClick()
        b.changeButton.performClick()
        b.divide.performClick()
        // The zero goes into the whole part, so the divisor is 0.
        b.zero.performClick()
        b.equal.performClick()
        // The calculator's invalid-expression message is the latest toast.
        assertEquals("表达式不合法", ShadowToast.getTextOfLatestToast())
        // A rejected expression adds no FractionView result at all.
        assertEquals(0, (0 until b.resultFunction.childCount).count { b.resultFunction.getChildAt(it) is FractionView })
    }
}
