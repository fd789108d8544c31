/*
 * Checks the mortgage screen and the bank interest screen, each started through ToolsPage and
 * filled through its EditText fields. The mortgage test reads the monthly payment from the result
 * dialog that the calculate click adds, then follows its details link to the schedule activity.
 * The loan-type test checks which rate groups each radio button shows. The bank test computes
 * simple interest, then compound interest on the same inputs.
 */
package ej.easyjoy.cal.activity

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.cal.fragment.ToolsPage
import ej.easyjoy.house.HouseLoanActivity
import ej.easyjoy.house.HouseLoanResultDetailsActivity
import ej.easyjoy.house.HouseLoanResultDialogFragment
import ej.easyjoy.wxpay.cn.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Mortgage and bank interest, opened from the tools page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoanAndInterestTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        DataShare.init(app)
    }

    @Test
    fun mortgageGivesTheMonthlyPaymentAndOpensTheTable() {
        val tool: HouseLoanActivity = ToolsPage.start(R.string.item_house_loan)
        tool.findViewById<EditText>(R.id.total_loan_money).setText("100000")
        tool.findViewById<EditText>(R.id.interest_rate).setText("6")
        tool.findViewById<EditText>(R.id.years).setText("30")
        tool.findViewById<TextView>(R.id.calculate).performClick()
        // Idling lets the result dialog fragment be added before single() looks for it.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = tool.supportFragmentManager.fragments.filterIsInstance<HouseLoanResultDialogFragment>().single()
        // Equal instalments: 100000 at 6 % over 360 months.
        assertEquals("599.55", dialog.requireView().findViewById<TextView>(R.id.month_pay).text.toString())
        dialog.requireView().findViewById<TextView>(R.id.details).performClick()
        val table = shadowOf(tool).nextStartedActivity
        assertEquals(HouseLoanResultDetailsActivity::class.java.name, table.component!!.className)
    }

    @Test
    fun loanTypeSwitchesBackToCommercial() {
        val tool: HouseLoanActivity = ToolsPage.start(R.string.item_house_loan)
        val commercial = tool.findViewById<RadioButton>(R.id.commercial_button)
        val accumulation = tool.findViewById<RadioButton>(R.id.accumulation_button)
        assertEquals("商业贷款", commercial.text.toString())
        accumulation.performClick()
        // Choosing the housing-fund button unchecks commercial and shows the second rate group.
        assertFalse(commercial.isChecked)
        assertEquals(View.VISIBLE, tool.findViewById<View>(R.id.interest_rate_group_1).visibility)
        commercial.performClick()
        assertTrue(commercial.isChecked)
        assertFalse(accumulation.isChecked)
        // The commercial rate is asked for again, the housing-fund rate no longer.
        assertEquals(View.VISIBLE, tool.findViewById<View>(R.id.interest_rate_group).visibility)
        assertEquals(View.GONE, tool.findViewById<View>(R.id.interest_rate_group_1).visibility)
    }

    @Test
    fun bankInterestSimpleAndCompound() {
        val tool: BankActivity = ToolsPage.start(R.string.item_yhlxjs)
        tool.findViewById<EditText>(R.id.layout_1_edit1).setText("10000")
        tool.findViewById<EditText>(R.id.layout_1_edit2).setText("2")
        tool.findViewById<EditText>(R.id.layout_1_edit3).setText("10")
        tool.findViewById<android.view.View>(R.id.cal).performClick()
        // Simple interest: 10000 × 10 % × 2 = 2000, which fits the fields as principal, 2 periods
        // and a 10 % rate.
        assertEquals("2000.00", tool.findViewById<TextView>(R.id.lixi_result).text.toString())
        // layout_2 switches to compound mode, and the same fields are recalculated without
        // retyping.
        tool.findViewById<TextView>(R.id.layout_2).performClick()
        tool.findViewById<android.view.View>(R.id.cal).performClick()
        // Compound: 10000 × 1.1² = 12100, so the interest is 2100 and principal plus interest is
        // 12100.
        assertEquals("2100.00", tool.findViewById<TextView>(R.id.lixi_result).text.toString())
        assertEquals("12100.00", tool.findViewById<TextView>(R.id.benjinlixi_result).text.toString())
    }
}
