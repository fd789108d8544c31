/*
 * Exercises the converter and calculator tools end to end. Each test reaches a tool through
 * ToolsPage, types into input views or clicks keypad rows, and reads result views or the rows of
 * the result list. The helpers split the work: open builds a tool from the intent its tile starts,
 * key clicks a unit-keypad row found by its code, pick chooses a unit in the popup its anchor
 * opens, and rowsText flattens a laid-out list into text for contains checks. Keypad positions
 * come from the NumberUtils lists, so the tests hold only while the adapters list keys in that
 * same order.
 */
package ej.easyjoy.cal.activity

import android.app.Activity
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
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

    /**
     * Measures the list 1080 px wide and up to 20000 px tall so every row becomes a child. It then
     * writes each row's direct TextView children separated by spaces, one line per row; a row that
     * is not a ViewGroup gives an empty line. Example: a row holding "80.33" and "华氏度[°F]" yields
     * "80.33 华氏度[°F] ".
     */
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
        // The target unit label is read only once it is non-empty, so the default unit is checked
        // after the tool has filled it.
        ToolsPage.idleUntil { tool.findViewById<TextView>(R.id.goal_choose_item_view).text.isNotEmpty() }
        assertEquals("米[m]", tool.findViewById<TextView>(R.id.goal_choose_item_view).text.toString())
        tool.findViewById<EditText>(R.id.input_view).setText("1.5")
        // 1.5 km × 1000 gives 1500; setting the input text alone is enough to update the result
        // view.
        assertEquals("1500", tool.findViewById<TextView>(R.id.goal_input_view).text.toString())
    }

    /** Opens the tool titled [text] with the intent its tools-page tile starts. */
    private fun open(text: Int): ActivityController<Activity> {
        val (page, modules) = ToolsPage.open()
        val intent = ToolsPage.tap(page, modules, text)
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() runs create, start and resume; the controller is returned so callers can pause,
        // stop and destroy the tool afterwards.
        val controller = Robolectric.buildActivity(cls, intent).setup()
        ToolsPage.idleUntil { controller.get().findViewById<TextView>(R.id.goal_choose_item_view).text.isNotEmpty() }
        return controller
    }

    /** Taps the unit keypad's key with code [id]. */
    private fun key(tool: Activity, id: Int) {
        val keys = tool.findViewById<RecyclerView>(R.id.number_recycler_view)
        keys.measure(0, 0); keys.layout(0, 0, 1080, 4000)
        // Measuring with 0, 0 (unspecified) and laying out 1080 by 4000 creates the view holders.
        // An unknown code makes indexOfFirst return -1, so no holder is found and !! fails the
        // test.
        keys.findViewHolderForAdapterPosition(NumberUtils.getUnitNumbers().indexOfFirst { it.id == id })!!.itemView.performClick()
    }

    /** Opens the unit popup from [anchor] and picks the unit at [position]. */
    private fun pick(tool: Activity, anchor: Int, position: Int) {
        tool.findViewById<View>(anchor).performClick()
        // The popup opened by the anchor click is the application's latest PopupWindow. Its list
        // is laid out by hand so the row at position has a view holder.
        val list = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.listview)
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun clearKeyClearsTheInputOfTheUnitAndTemperatureConverters() {
        for (text in listOf(R.string.module_unit_length, R.string.module_unit_temperature)) {
            val controller = open(text)
            val tool = controller.get()
            key(tool, NumberUtils.NUMBER_5)
            assertEquals("5", tool.findViewById<EditText>(R.id.input_view).text.toString())
            assertTrue(tool.findViewById<TextView>(R.id.goal_input_view).text.isNotEmpty())
            key(tool, NumberUtils.NUMBER_CLEAN)
            assertEquals("", tool.findViewById<EditText>(R.id.input_view).text.toString())
            assertEquals("", tool.findViewById<TextView>(R.id.goal_input_view).text.toString())
            // Each tool is torn down inside the loop so only one converter is alive when the next
            // is opened.
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun temperatureConverterConvertsBetweenAllFiveScales() {
        val controller = open(R.string.module_unit_temperature)
        val tool = controller.get()
        // Unit positions in wd_config.txt: °F, °C, K, °Ra, °Ré.
        fun convert(value: String, from: Int, to: Int): String {
            pick(tool, R.id.show_layout, from)
            pick(tool, R.id.goal_show_layout, to)
            tool.findViewById<EditText>(R.id.input_view).setText(value)
            return tool.findViewById<TextView>(R.id.goal_input_view).text.toString()
        }
        // Worked values: (98.6 − 32) / 1.8 = 37 °C; 491.67 °Ra / 1.8 = 273.15 K, which is 0 °C; 80
        // °Ré × 1.25 = 100 °C; 300 K = 26.85 °C, so 26.85 × 1.8 + 32 = 80.33 °F and 26.85 × 0.8 =
        // 21.48 °Ré.
        assertEquals("37.00", convert("98.6", 0, 1))
        assertEquals("212.00", convert("100", 1, 0))
        assertEquals("273.15", convert("491.67", 3, 2))
        assertEquals("0.00", convert("491.67", 3, 1))
        assertEquals("100.00", convert("80", 4, 1))
        assertEquals("80.33", convert("300", 2, 0))
        assertEquals("21.48", convert("300", 2, 4))
        // Only the target unit changes here; the 300 K input left from the last call is recomputed
        // as 26.85 °C without retyping.
        pick(tool, R.id.goal_show_layout, 1)
        assertEquals("26.85", tool.findViewById<TextView>(R.id.goal_input_view).text.toString())
        // The result key lists 300 K in the other scales.
        tool.findViewById<View>(R.id.number_cal_view).performClick()
        val rows = rowsText(tool.findViewById(R.id.content_layout))
        // 300 K × 1.8 gives the 540.00 °Ra row. Each expected row is a value and its unit label
        // joined by one space, as rowsText builds it.
        for (row in listOf("80.33 华氏度[°F]", "540.00 兰氏度[°Ra]", "21.48 列氏度[°Ré]")) assertTrue(rows, rows.contains(row))
        controller.pause().stop().destroy()
    }

    @Test
    fun vatGivesTaxFromPriceWithTaxAndRateAndRefusesARateOf100() {
        val tool: ModuleFragmentActivity = ToolsPage.start(R.string.module_vat)
        val vat = tool.toolFragment() as VatFragment
        vat.binding.taxPriceView.setText("113")
        vat.binding.taxRateView.setText("13")
        vat.binding.calButton.performClick()
        // 113 including a 13 % tax gives 113 / 1.13 = 100 before tax and 113 − 100 = 13 tax,
        // compared within 0.001.
        assertEquals(13.0, vat.binding.taxesView.text.toString().toDouble(), 0.001)
        assertEquals(100.0, vat.binding.realPriceView.text.toString().toDouble(), 0.001)

        // A second tool is started so the rate of 100 is tried on fresh fields, not on the first
        // calculation's results.
        val other: ModuleFragmentActivity = ToolsPage.start(R.string.module_vat)
        val vat2 = other.toolFragment() as VatFragment
        vat2.binding.taxPriceView.setText("113")
        vat2.binding.taxRateView.setText("100")
        vat2.binding.calButton.performClick()
        assertEquals("增值税税率应该低于100%", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun vatRefusesARateOf0WithTaxes() {
        val tool: ModuleFragmentActivity = ToolsPage.start(R.string.module_vat)
        val vat = tool.toolFragment() as VatFragment
        vat.binding.taxRateView.setText("0")
        // The price field stays empty; a zero rate together with a tax amount is refused with a
        // toast.
        vat.binding.taxesView.setText("13")
        vat.binding.calButton.performClick()
        assertEquals("税率为0时无法计算", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun baseConversionShowsBinary11111111AsDecimalAndHex() {
        val tool: SystemActivity = ToolsPage.start(R.string.item_jzzh)
        tool.findViewById<EditText>(R.id.input_view).setText("11111111")
        // 11111111 in base 2 is 255; the result list must also hold the same value as FF in base
        // 16 and 377 in base 8.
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
            // The click is sent to the row's number_text_view, not to the row view itself.
            keys.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.number_text_view).performClick()
        }
        assertEquals("A+5", cal.binding.inputView.text.toString())
        // A + 5 in hex is 10 + 5 = 15, shown as F after an equals sign.
        assertEquals("=F", cal.binding.resultView.text.toString())
    }

    @Test
    fun programmerCalculatorMultipliesPastTheIntRangeInHex() {
        val tool: ModuleFragmentActivity = ToolsPage.start(R.string.module_system_cal)
        val cal = tool.toolFragment() as SystemCalFragment
        cal.binding.systemHButton.performClick()
        val keys = cal.binding.numberRecyclerView
        keys.measure(0, 0); keys.layout(0, 0, 1080, 4000)
        for (label in listOf("F", "F", "F", "F", "×", "F", "F", "F", "F", "=")) {
            val position = NumberUtils.getHSystemNumbers_1().indexOfFirst { it.value == label }
            keys.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.number_text_view).performClick()
        }
        // FFFF × FFFF = 65535² = 4294836225 = 0xFFFE0001, above Int.MAX_VALUE. The expected text
        // is therefore the full product, not a 32-bit signed wrap.
        assertEquals("=FFFE0001", cal.binding.resultView.text.toString())
    }

    @Test
    fun upperCaseMoneyWritesTheAmountInChinese() {
        val tool: Upper2Activity = ToolsPage.start(R.string.item_dxje)
        tool.findViewById<View>(R.id.number_1).performClick()
        tool.findViewById<View>(R.id.number_2).performClick()
        tool.findViewById<View>(R.id.number_3).performClick()
        // Keys 1, 2, 3 make 123, written as 壹佰贰拾叁圆. Only the start is compared, so whatever
        // follows the amount is not checked.
        assertTrue(tool.findViewById<TextView>(R.id.result).text.toString().startsWith("壹佰贰拾叁圆"))
    }

    @Test
    fun kinshipCalculatorNamesFathersFather() {
        val tool: GuanXiActivity = ToolsPage.start(R.string.item_qqch)
        val father = tool.findViewById<View>(R.id.fu)
        // The father key is clicked only once it is enabled; two clicks ask for the father's
        // father, 爷爷.
        ToolsPage.idleUntil { father.isEnabled }
        father.performClick()
        father.performClick()
        assertEquals("爷爷", tool.findViewById<TextView>(R.id.result).text.toString())
    }
}
