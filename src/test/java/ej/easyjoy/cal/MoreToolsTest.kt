/*
 * Opens the tools page's other calculators under Robolectric and checks worked results for time
 * spans, time offsets and unit conversion; degree–minute–second angles; temperature; days between
 * dates; the multiplication tables; ruler and protractor readings from synthetic drags; and
 * monthly and bonus income tax. Before each test, setUp initialises DataShare and rebuilds the
 * network module and AppData, and tearDown resets both afterwards. Pickers are driven by setting
 * NumberPicker values and pressing confirm. The main looper is idled after each tap so that
 * dialogs, bottom sheets and child fragments exist before they are read.
 */
package ej.easyjoy.cal

import android.app.Application
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import ej.easyjoy.account.AccountConfig
import ej.easyjoy.appdata.AppData
import ej.easyjoy.cal.activity.AngleCalFragment
import ej.easyjoy.cal.activity.DateActivity
import ej.easyjoy.cal.activity.ModuleFragmentActivity
import ej.easyjoy.cal.activity.PersonalTaxResultSimpleActivity
import ej.easyjoy.cal.activity.ProtractorActivity
import ej.easyjoy.cal.activity.RulerActivity
import ej.easyjoy.cal.activity.TaxYearMoneyResultDetailsActivity
import ej.easyjoy.cal.activity.UnitFragment
import ej.easyjoy.cal.activity.WDUnitFragment
import ej.easyjoy.cal.activity.time_cal.TimeBetweenFragment
import ej.easyjoy.cal.activity.time_cal.TimeCalFragment
import ej.easyjoy.cal.activity.time_cal.TimeChooseFragment
import ej.easyjoy.cal.activity.time_cal.TimeGetFragment
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.cal.fragment.ToolsPage
import ej.easyjoy.cal.view.ProtractorView
import ej.easyjoy.cal.view.RulerView
import ej.easyjoy.multiplication.MultiplicationActivity
import ej.easyjoy.wxpay.cn.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import network.NetworkModule

/** The calculating tools of the tools page not covered elsewhere, each opened from its tile. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MoreToolsTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // DataShare must be initialised before any tool runs; the ruler test later reads its
        // stored calibration from it.
        DataShare.init(app)
        // The app's start creates the network module that the bundled rule data sets sit on.
        NetworkModule.reset()
        // The reset comes first so a module built by an earlier test is not reused.
        NetworkModule.create(app, AccountConfig.identity(app))
        AppData.reset()
    }

    @After
    fun tearDown() {
        AppData.reset()
        NetworkModule.reset()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Turns the wheels of a date-time picker to the given date-time (seconds 0). */
    private fun wheels(root: View, y: Int, mo: Int, d: Int, h: Int, mi: Int) {
        // Values are set straight on each NumberPicker, without scrolling, before confirm reads
        // them; seconds are fixed at 0.
        root.findViewById<NumberPicker>(R.id.year).value = y
        root.findViewById<NumberPicker>(R.id.month).value = mo
        root.findViewById<NumberPicker>(R.id.day).value = d
        root.findViewById<NumberPicker>(R.id.hour).value = h
        root.findViewById<NumberPicker>(R.id.min).value = mi
        root.findViewById<NumberPicker>(R.id.second).value = 0
    }

    /** Taps [field], turns the bottom-sheet picker of the time calculator and confirms. */
    private fun pickTime(host: androidx.fragment.app.Fragment, field: View, y: Int, mo: Int, d: Int, h: Int, mi: Int) {
        field.performClick()
        idle()
        // Tapping the field adds a TimeChooseFragment under the host; last() takes the newest one
        // if an earlier sheet is still listed.
        val sheet = host.childFragmentManager.fragments.filterIsInstance<TimeChooseFragment>().last()
        wheels(sheet.requireView(), y, mo, d, h, mi)
        sheet.requireView().findViewById<View>(R.id.confirm_button).performClick()
        idle()
    }

    @Test
    fun timeCalculatorSpansAddsAndConverts() {
        val tool: ModuleFragmentActivity = ToolsPage.start(R.string.module_time_cal)
        val cal = tool.toolFragment() as TimeCalFragment
        val between = cal.childFragmentManager.fragments.filterIsInstance<TimeBetweenFragment>().single()
        val b = between.binding
        pickTime(between, b.startTimeGroup, 2024, 1, 1, 8, 0)
        pickTime(between, b.endTimeGroup, 2025, 3, 6, 10, 30)
        assertEquals("2024年01月01日 08:00", b.startTimeView.text.toString())
        b.calButton.performClick()
        // From 2024-01-01 08:00 to 2025-03-06 10:30: one year to 2025-01-01, two months to 03-01,
        // five days to 03-06, then 2 h 30 min.
        assertEquals("1年2月5天2小时30分", b.totalTimeView.text.toString())
        // 366 days of 2024 plus 31 + 28 + 5 = 430 days; 430 × 86400 = 37152000, and 9000 s for 2.5
        // h gives 37161000.
        assertEquals("37161000秒", b.secondsView.text.toString()) // 430 days and 2.5 hours

        cal.binding.timeGetTitleGroup.performClick()
        idle()
        val get = cal.childFragmentManager.fragments.filterIsInstance<TimeGetFragment>().single()
        pickTime(get, get.binding.startTimeGroup, 2024, 1, 1, 8, 0)
        get.binding.timeValueView.setText("30") // hours
        get.binding.calButton.performClick()
        // 30 h after 2024-01-01 08:00 is the next day at 14:00; pressing the operator flips to
        // minus, giving 2023-12-31 02:00.
        assertEquals("2024年01月02日 14:00", get.binding.resultTimeView.text.toString())
        get.binding.timeOperatorView.performClick() // minus
        get.binding.calButton.performClick()
        assertEquals("2023年12月31日 02:00", get.binding.resultTimeView.text.toString())

        cal.binding.timeConvertTitleGroup.performClick()
        idle()
        val convert = cal.childFragmentManager.fragments.filterIsInstance<UnitFragment>().single()
        // The convert page fills its unit labels asynchronously, so idleUntil polls until the
        // target label has text.
        ToolsPage.idleUntil { convert.view?.findViewById<TextView>(R.id.goal_choose_item_view)?.text?.isNotEmpty() == true }
        val page = convert.requireView()
        assertEquals("年[yr]", page.findViewById<TextView>(R.id.choose_item_view).text.toString())
        assertEquals("周[wk]", page.findViewById<TextView>(R.id.goal_choose_item_view).text.toString())
        page.findViewById<EditText>(R.id.input_view).setText("2")
        val weeks = page.findViewById<TextView>(R.id.goal_input_view).text.toString()
        // 2 years as 730 days, divided by 7, gives 104.2857…, so only the leading digits are
        // compared.
        assertTrue(weeks, weeks.startsWith("104.285714")) // 2 × 365 / 7
    }

    @Test
    fun angleCalculatorConvertsBothWays() {
        val tool: ModuleFragmentActivity = ToolsPage.start(R.string.module_angle)
        val b = (tool.toolFragment() as AngleCalFragment).binding
        b.angleText1.setText("30")
        b.angleText2.setText("15")
        b.angleText3.setText("36")
        b.numberCalView.performClick()
        // 30 + 15/60 + 36/3600 = 30 + 0.25 + 0.01 = 30.26.
        assertEquals(30.26, b.decimalView.text.toString().toDouble(), 1e-9)

        // change1Button switches to the decimal → degree–minute–second direction, read from
        // decimalView.
        b.change1Button.performClick()
        b.decimalView.setText("12.75")
        b.numberCalView.performClick()
        // 0.75° × 60 = 45′ with nothing left for seconds; the trailing space is part of the shown
        // text.
        assertEquals("12° 45′ 0″ ", b.angleResultView.text.toString())
    }

    @Test
    fun angleCalculatorGivesWholeMinutesFor30Point2Degrees() {
        val tool: ModuleFragmentActivity = ToolsPage.start(R.string.module_angle)
        val b = (tool.toolFragment() as AngleCalFragment).binding
        b.change1Button.performClick()
        b.decimalView.setText("30.2")
        b.numberCalView.performClick()
        assertEquals("30° 12′ 0″ ", b.angleResultView.text.toString())
    }

    @Test
    fun temperatureFragmentLoadsItsUnitsAndConverts() {
        // Built straight from ModuleFragmentActivity.intent with a title and the fragment class,
        // not from a tools-page tile.
        val intent = ModuleFragmentActivity.intent(app, "温度", WDUnitFragment::class.java)
        val tool = Robolectric.buildActivity(ModuleFragmentActivity::class.java, intent).setup().get()
        val page = (tool.toolFragment() as WDUnitFragment).requireView()
        assertEquals("华氏度[°F]", page.findViewById<TextView>(R.id.choose_item_view).text.toString())
        assertEquals("摄氏度[°C]", page.findViewById<TextView>(R.id.goal_choose_item_view).text.toString())
        page.findViewById<EditText>(R.id.input_view).setText("212")
        // (212 − 32) × 5 / 9 = 100, shown with two decimals.
        assertEquals("100.00", page.findViewById<TextView>(R.id.goal_input_view).text.toString())
    }

    @Test
    fun dateCalculatorCountsDaysBetweenTwoDates() {
        val tool: DateActivity = ToolsPage.start(R.string.item_rqjs)
        fun pick(field: Int, y: Int, mo: Int, d: Int) {
            tool.findViewById<View>(field).performClick()
            idle()
            // The date picker is the latest dialog; its wheels sit under root_dialog, and the time
            // wheels are set to a fixed 12:00.
            val picker: Dialog = ShadowDialog.getLatestDialog()
            wheels(picker.findViewById(R.id.root_dialog), y, mo, d, 12, 0)
            picker.findViewById<View>(R.id.confirm_button).performClick()
            idle()
        }
        pick(R.id.start_date_text, 2024, 1, 1)
        pick(R.id.end_date_text, 2024, 3, 1)
        assertEquals("公历：2024年03月01日", tool.findViewById<TextView>(R.id.end_date_text).text.toString())
        tool.findViewById<View>(R.id.cal).performClick()
        // 2024 is a leap year: 31 days of January plus 29 of February gives 60.
        assertEquals("相差 60 天", tool.findViewById<TextView>(R.id.result).text.toString())
    }

    @Test
    fun multiplicationTableShowsBothTables() {
        val tool: MultiplicationActivity = ToolsPage.start(R.string.item_cfkj)
        // The Chinese table fills after the window's first frame: let the window draw one.
        val observer = tool.window.decorView.viewTreeObserver
        // Calls the observer's dispatchOnDraw by reflection, so draw listeners fire as they would
        // on a first frame.
        observer.javaClass.getMethod("dispatchOnDraw").invoke(observer)
        idle()
        // Every cell of both tables, with each table laid out at full height.
        fun cells(): List<String> = tool.window.decorView.allViews.filterIsInstance<RecyclerView>()
            .filter { it.id == R.id.recycler_view }.flatMap {
                // A 20000 px height lets every row of each table be laid out and bound, not only
                // the first screen.
                it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
                it.layout(0, 0, 1080, 20000)
                it.allViews.filterIsInstance<TextView>()
            }.map { it.text.toString() }.toList()
        val shown = cells()
        // The same product must appear in both the digit table and the Chinese table.
        assertTrue(shown.toString(), "7x8=56" in shown)
        assertTrue(shown.toString(), "七八五十六" in shown)
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp-xhdpi")
    fun rulerMeasuresCentimetresAndInchesAndTakesACalibration() {
        val tool: RulerActivity = ToolsPage.start(R.string.item_chizi)
        val ruler = tool.findViewById<RulerView>(R.id.ruler_view)
        // xdpi is the number of pixels in one inch horizontally, used as the drag distance below.
        val xdpi = tool.resources.displayMetrics.xdpi
        fun draw() = ruler.draw(Canvas(Bitmap.createBitmap(ruler.width, ruler.height, Bitmap.Config.ARGB_8888)))
        // The cursors start at 500 and 700 px: drag the lower one to one inch below the upper one.
        drag(ruler, 100f, 700f, 100f, 500f + xdpi)
        draw()
        // A one-inch gap reads 2.54 cm and 1.00 in; take(4) compares only the leading characters.
        assertEquals("2.54", tool.findViewById<TextView>(R.id.value_view_1).text.toString().take(4))
        assertEquals("1.00", tool.findViewById<TextView>(R.id.value_view_2).text.toString().take(4))

        // Calibrate to 90 mm: both scales grow by 1.1, so the same gap reads shorter.
        tool.findViewById<View>(R.id.custom_titleBar).findViewById<View>(R.id.right_button).performClick()
        // The right title-bar button opens a popup menu; its calibration item shows a dialog
        // fragment tagged ruler_calibration.
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.calibration_menu).performClick()
        idle()
        val dialog = tool.supportFragmentManager.findFragmentByTag("ruler_calibration")!!
        dialog.requireView().findViewById<EditText>(R.id.value_view).setText("90")
        dialog.requireView().findViewById<View>(R.id.confirm_button).performClick()
        idle()
        draw()
        // The earlier readings divided by 1.1 are 2.309 and 0.909, so the text must be rounded to
        // two places to read 2.31 and 0.91.
        assertEquals("2.31", tool.findViewById<TextView>(R.id.value_view_1).text.toString().take(4))
        assertEquals("0.91", tool.findViewById<TextView>(R.id.value_view_2).text.toString().take(4))
        // The entered 90 is stored under ruler_calibration_value_1; 100 is only the default passed
        // to the read.
        assertEquals(90f, DataShare.getFloatValue("ruler_calibration_value_1", 100f))
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp-xhdpi")
    fun protractorMeasuresTheAngleBetweenItsArms() {
        val tool: ProtractorActivity = ToolsPage.start(R.string.item_liangjiaoqi)
        val view = tool.findViewById<ProtractorView>(R.id.protractor_view)
        // h is the view's vertical centre, which the drags use as the protractor's axis.
        val h = view.height / 2f
        // Arm two up to 45° above the axis, arm one down to 45° below it.
        drag(view, view.width / 2f, h - view.height / 8f, 300f, h - 300f)
        drag(view, 300f, h, 300f, h + 300f)
        view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
        // 45° above the axis plus 45° below it reads 90.0°.
        assertEquals("90.0°", tool.findViewById<TextView>(R.id.value_view).text.toString())
    }

    @Test
    fun incomeTaxGivesTheMonthlyTaxAndNetPay() {
        val tool: ModuleFragmentActivity = ToolsPage.start(R.string.item_personal_tax)
        val calculate = tool.findViewById<TextView>(R.id.calculate)
        // Calculate stays disabled until the tool's rule data has loaded.
        ToolsPage.idleUntil { calculate.isEnabled }
        tool.findViewById<EditText>(R.id.income_view).setText("10000")
        tool.findViewById<EditText>(R.id.insurance_text).setText("1000")
        calculate.performClick()
        // Calculating starts the simple result screen, carrying the per-month tax list as an
        // extra.
        val intent = shadowOf(tool).nextStartedActivity
        assertEquals(PersonalTaxResultSimpleActivity::class.java.name, intent.component!!.className)
        val result = Robolectric.buildActivity(PersonalTaxResultSimpleActivity::class.java, intent).setup().get()
        // Month 1: (10000 - 5000 - 1000) × 3 % = 120 tax, 10000 - 120 - 1000 = 8880 net.
        assertEquals("120.00", result.findViewById<TextView>(R.id.personal_tax).text.toString())
        assertEquals("8880.00", result.findViewById<TextView>(R.id.practical_money).text.toString())
        assertEquals("3.0%", result.findViewById<TextView>(R.id.tax_rate).text.toString())
        // Month 12: 48000 taxable so far lies in the 10 % band, 48000 × 10 % - 2520 = 2280 in all.
        val tax = intent.getStringArrayListExtra("personalTax")!!
        // personalTax holds each month's tax as text, and their sum must equal the year's total.
        assertEquals("2280.00", "%.2f".format(tax.sumOf { it.toDouble() }))

        // A one-off bonus of 36000: 3 % of it, 34920 left.
        tool.findViewById<View>(R.id.year_money).performClick()
        tool.findViewById<EditText>(R.id.income_view).setText("36000")
        calculate.performClick()
        val bonus = Robolectric.buildActivity(TaxYearMoneyResultDetailsActivity::class.java,
            shadowOf(tool).nextStartedActivity).setup().get()
        // 36000 × 3 % = 1080 tax, and 36000 − 1080 = 34920.
        assertEquals("1080.00", bonus.findViewById<TextView>(R.id.tax).text.toString())
        assertEquals("34920.00", bonus.findViewById<TextView>(R.id.money).text.toString())
    }

    @Test
    fun incomeTaxOfOnlyAPointStartsNoResult() {
        val tool: ModuleFragmentActivity = ToolsPage.start(R.string.item_personal_tax)
        val calculate = tool.findViewById<TextView>(R.id.calculate)
        ToolsPage.idleUntil { calculate.isEnabled }
        // "." alone is not a number; pressing calculate in both the monthly and the bonus mode
        // must start nothing.
        tool.findViewById<EditText>(R.id.income_view).setText(".")
        calculate.performClick()
        tool.findViewById<View>(R.id.year_money).performClick()
        calculate.performClick()
        // A null nextStartedActivity means neither press fired an intent.
        assertEquals(null, shadowOf(tool).nextStartedActivity)
    }

    private fun drag(view: View, x0: Float, y0: Float, x1: Float, y1: Float) {
        val t = SystemClock.uptimeMillis()
        // Down, move and up share one timestamp and go to onTouchEvent directly, bypassing touch
        // dispatch; each event is recycled after use.
        for ((action, x, y) in listOf(Triple(MotionEvent.ACTION_DOWN, x0, y0), Triple(MotionEvent.ACTION_MOVE, x1, y1),
                Triple(MotionEvent.ACTION_UP, x1, y1))) {
            val e = MotionEvent.obtain(t, t, action, x, y, 0)
            view.onTouchEvent(e)
            e.recycle()
        }
    }
}
