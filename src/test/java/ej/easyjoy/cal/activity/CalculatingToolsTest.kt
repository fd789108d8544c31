package ej.easyjoy.cal.activity

import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.cal.fragment.ToolsPage
import ej.easyjoy.system.NumberUtils
import ej.easyjoy.system.SystemActivity
import ej.easyjoy.system.SystemCalFragment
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

/** The calculating tools, each opened from the tools page, fed input and read back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalculatingToolsTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        DataShare.init(app)
    }

    private fun rowsText(recycler: RecyclerView): String {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        recycler.layout(0, 0, 1080, 20000)
        val sb = StringBuilder()
        for (i in 0 until recycler.childCount) {
            val row = recycler.getChildAt(i)
            if (row is android.view.ViewGroup) {
                for (j in 0 until row.childCount) (row.getChildAt(j) as? TextView)?.let { sb.append(it.text).append(' ') }
            }
            sb.append('\n')
        }
        return sb.toString()
    }

    @Test
    fun lengthConverterConvertsKilometresToMetres() {
        val tool: UnitActivity = ToolsPage.start(R.string.module_unit_length)
        ToolsPage.idleUntil { tool.findViewById<TextView>(R.id.goal_choose_item_view).text.isNotEmpty() }
        assertEquals("米[m]", tool.findViewById<TextView>(R.id.goal_choose_item_view).text.toString())
        tool.findViewById<EditText>(R.id.input_view).setText("1.5")
        assertEquals("1500", tool.findViewById<TextView>(R.id.goal_input_view).text.toString())
    }

    @Test
    fun temperatureConverterConvertsFahrenheitToCelsius() {
        val tool: WDUnitActivity = ToolsPage.start(R.string.module_unit_temperature)
        tool.findViewById<EditText>(R.id.input_view).setText("212")
        assertTrue(tool.findViewById<TextView>(R.id.goal_input_view).text.toString().startsWith("100"))
    }

    @Test
    fun vatGivesTaxFromPriceWithTaxAndRateAndRefusesARateOf100() {
        val tool: ModuleFragmentActivity = ToolsPage.start(R.string.module_vat)
        val vat = tool.toolFragment() as VatFragment
        vat.binding.taxPriceView.setText("113")
        vat.binding.taxRateView.setText("13")
        vat.binding.calButton.performClick()
        assertEquals(13.0, vat.binding.taxesView.text.toString().toDouble(), 0.001)
        assertEquals(100.0, vat.binding.realPriceView.text.toString().toDouble(), 0.001)

        val other: ModuleFragmentActivity = ToolsPage.start(R.string.module_vat)
        val vat2 = other.toolFragment() as VatFragment
        vat2.binding.taxPriceView.setText("113")
        vat2.binding.taxRateView.setText("100")
        vat2.binding.calButton.performClick()
        assertEquals("增值税税率应该低于100%", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun baseConversionShowsBinary11111111AsDecimalAndHex() {
        val tool: SystemActivity = ToolsPage.start(R.string.item_jzzh)
        tool.findViewById<EditText>(R.id.input_view).setText("11111111")
        assertEquals("255", tool.findViewById<TextView>(R.id.goal_input_view).text.toString())
        // The result key lists the other bases.
        val keys = tool.findViewById<RecyclerView>(R.id.number_recycler_view)
        val resultKey = NumberUtils.getBSystemNumbers().indexOfFirst { it.id == 19 }
        keys.measure(0, 0); keys.layout(0, 0, 1080, 4000)
        keys.findViewHolderForAdapterPosition(resultKey)!!.itemView.performClick()
        val rows = rowsText(tool.findViewById(R.id.content_layout))
        assertTrue(rows, rows.contains("FF"))
        assertTrue(rows, rows.contains("377"))
    }

    @Test
    fun programmerCalculatorSwitchesToHexAndAddsInHex() {
        val tool: ModuleFragmentActivity = ToolsPage.start(R.string.module_system_cal)
        val cal = tool.toolFragment() as SystemCalFragment
        cal.binding.systemHButton.performClick()
        val keys = cal.binding.numberRecyclerView
        keys.measure(0, 0); keys.layout(0, 0, 1080, 4000)
        for (label in listOf("A", "+", "5", "=")) {
            val position = NumberUtils.getHSystemNumbers_1().indexOfFirst { it.value == label }
            keys.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.number_text_view).performClick()
        }
        assertEquals("A+5", cal.binding.inputView.text.toString())
        assertEquals("=F", cal.binding.resultView.text.toString())
    }

    @Test
    fun upperCaseMoneyWritesTheAmountInChinese() {
        val tool: Upper2Activity = ToolsPage.start(R.string.item_dxje)
        tool.findViewById<View>(R.id.number_1).performClick()
        tool.findViewById<View>(R.id.number_2).performClick()
        tool.findViewById<View>(R.id.number_3).performClick()
        assertTrue(tool.findViewById<TextView>(R.id.result).text.toString().startsWith("壹佰贰拾叁圆"))
    }

    @Test
    fun kinshipCalculatorNamesFathersFather() {
        val tool: GuanXiActivity = ToolsPage.start(R.string.item_qqch)
        val father = tool.findViewById<View>(R.id.fu)
        ToolsPage.idleUntil { father.isEnabled }
        father.performClick()
        father.performClick()
        assertEquals("爷爷", tool.findViewById<TextView>(R.id.result).text.toString())
    }
}
