/*
 * Opens CalendarActivity with the intent the tools page would use and drives it like a user. The
 * tests cover the date picker dialog, swipes on the month and year pages, taps, the days-between
 * dialog, and a drawn month read back as pixels. The holiday test points the platform at a
 * MockWebServer through a system property. It rebuilds the network and app-data singletons over
 * that server and waits for the sync status before reading day marks. Because those singletons
 * live for the whole JVM, setUp and tearDown reset them around every test.
 */
package ej.easyjoy.calendar

import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import com.haibin.calendarview.CalendarView
import ej.easyjoy.account.AccountConfig
import ej.easyjoy.appdata.AppData
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.cal.constant.MainModuleManager
import ej.easyjoy.wxpay.cn.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import network.NetworkModule
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * The calendar from the tools page: month with lunar dates, moving, today, picking, days between,
 * and the holiday / workday marks of the holiday server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalendarActivityTest {
    /**
     * The test application, which Config sets to the plain Application class.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        DataShare.init(app)
        // Earlier tests in this JVM may leave the platform container, and the holiday client
        // and datasets built over it, pointing at another server and another app's store.
        forgetPlatform()
    }

    @After
    fun tearDown() = forgetPlatform()

    /**
     * Clears the server property and resets every singleton built over it, so each test starts
     * with no configured server.
     */
    private fun forgetPlatform() {
        System.clearProperty(AccountConfig.PROP_SERVER)
        NetworkModule.reset()
        AppData.reset()
        CalendarData.reset()
    }

    /**
     * Takes the calendar's intent from the same module list the tools page shows and copies it;
     * first throws if the calendar is not listed.
     */
    private fun open(): CalendarActivity {
        val module = MainModuleManager.instance.getModulesForPager(app)
            .first { it.intent.component?.className == CalendarActivity::class.java.name }
        val activity = Robolectric.buildActivity(CalendarActivity::class.java, Intent(module.intent)).setup().get()
        idle()
        return activity
    }

    @Test
    fun monthLunarMoveTodayAndPick() {
        val activity = open()
        // Formatted with the default locale and time zone, the way the top date view shows today.
        val today = SimpleDateFormat("yyyy年MM月dd日").format(Date())
        assertEquals(today, activity.text(R.id.top_date_view))
        assertTrue(activity.text(R.id.lunar_date_view).startsWith("农历"))

        // Pick 10 Feb 2024 in the date picker: the Spring Festival of a 甲辰 year.
        activity.findViewById<View>(R.id.top_date_group)!!.performClick()
        // Months are 1-based here, so 2 is February.
        pickInLatestDialog(2024, 2, 10)
        assertEquals("2024年02月10日", activity.text(R.id.top_date_view))
        assertEquals("甲辰年", activity.text(R.id.top_date_lunar_view))
        assertEquals("农历正月初一", activity.text(R.id.lunar_date_view))
        assertEquals("甲辰年 丙寅月", activity.text(R.id.lunar_date_1_view))

        // A swipe to the left moves the month grid on by one month.
        val calendarView = activity.findViewById<CalendarView>(R.id.calendarView)!!
        // Child 0 of CalendarView is the month page; a left swipe moves forward one month and
        // keeps the day.
        swipeLeft(calendarView.getChildAt(0))
        assertEquals("2024年03月10日", activity.text(R.id.top_date_view))

        // The year page: another year, then a month tapped opens it.
        activity.findViewById<View>(R.id.date_view_change_view)!!.performClick()
        assertTrue(calendarView.isYearSelectLayoutVisible)
        // The date_view_change_view click has switched to the year page, where a left swipe moves
        // forward one year.
        swipeLeft(yearMonth(calendarView, 0))
        assertEquals("2025年", activity.text(R.id.top_date_view))
        // Month index 4 is row 1, column 1 of the three-wide grid, which is the fifth month, so
        // May opens on its 1st.
        tap(yearMonth(calendarView, 4))
        assertEquals("2025年05月01日", activity.text(R.id.top_date_view))
        // Opening a month also shows the day details group.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.date_details_group)!!.visibility)

        activity.findViewById<View>(R.id.back_today_view)!!.performClick()
        assertEquals(today, activity.text(R.id.top_date_view))
    }

    /**
     * Runs with native graphics, so the drawn month yields real pixels.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun todaysNumberStandsOutOnItsHighlight() {
        val activity = open()
        val month = activity.findViewById<CalendarView>(R.id.calendarView)!!.getChildAt(0)
        // Exactly 700 by 600 makes each cell of the seven-column, six-row grid 100 pixels square,
        // which the cell arithmetic below relies on.
        month.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        month.layout(0, 0, 700, 600)
        val bitmap = Bitmap.createBitmap(700, 600, Bitmap.Config.ARGB_8888)
        // Painting white first makes any pixel the month leaves undrawn count as white.
        Canvas(bitmap).apply { drawColor(Color.WHITE); month.draw(this) }
        // Today's cell in the six-week grid that starts on the Sunday before the 1st.
        val today = Calendar.getInstance()
        val first = (today.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1) }
        // Sunday is DAY_OF_WEEK 1, so the 1st sits at index DAY_OF_WEEK - 1. For a month starting
        // on a Wednesday (4), the 10th is at 3 + 9 = 12, which is column 5 and row 1, so x0 is 500
        // and y0 is 100.
        val index = first.get(Calendar.DAY_OF_WEEK) - 1 + today.get(Calendar.DAY_OF_MONTH) - 1
        val x0 = index % 7 * 100
        val y0 = index / 7 * 100
        val counts = HashMap<Int, Int>()
        // Only the inner 80 by 80 pixels of the cell are counted, skipping a 10-pixel margin on
        // every side.
        for (x in x0 + 10 until x0 + 90) for (y in y0 + 10 until y0 + 90) {
            counts.merge(bitmap.getPixel(x, y), 1, Int::plus)
        }
        // The most frequent colour in the cell is taken as its highlight.
        val highlight = counts.maxByOrNull { it.value }!!.key
        assertTrue("today is highlighted", highlight != Color.WHITE)
        // The number is drawn in a colour well away from the highlight.
        val number = counts.filterKeys { distance(it, highlight) > 200 }.values.sum()
        assertTrue("today's number shows on its highlight: $number pixels", number > 30)
    }

    /**
     * The sum of the absolute red, green and blue differences runs from 0 for equal colours to 765
     * for black against white.
     */
    private fun distance(a: Int, b: Int) = Math.abs(Color.red(a) - Color.red(b)) +
        Math.abs(Color.green(a) - Color.green(b)) + Math.abs(Color.blue(a) - Color.blue(b))

    @Test
    fun daysBetweenTwoDates() {
        val activity = open()
        // The button adds a TimeDialogFragment inside calendar_fragment's child fragment manager,
        // which is where it is looked up.
        activity.findViewById<View>(R.id.query_date_view)!!.performClick()
        idle()
        val dialog = activity.supportFragmentManager.findFragmentById(R.id.calendar_fragment)!!
            .childFragmentManager.fragments.filterIsInstance<TimeDialogFragment>().single()
        val binding = dialog.binding
        binding.startTimeGroup.performClick()
        // Both ends are picked with the same dialog helper as the top date.
        pickInLatestDialog(2024, 1, 1)
        binding.endTimeGroup.performClick()
        pickInLatestDialog(2024, 3, 1)
        assertEquals("2024年01月01日", binding.startTimeView.text.toString())
        assertEquals("2024年03月01日", binding.endTimeView.text.toString())
        binding.calButton.performClick()
        // 31 days of January plus 29 of February in the leap year 2024 make 60.
        assertEquals("相差 60 天", binding.resultView.text.toString())
    }

    @Test
    fun holidayMarksFromTheServer() {
        // Dates below are picked in the current year; the server below marks October dates in
        // whichever year is requested.
        val year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            // Routes by path with the query cut off; any other path gets 404.
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path!!.substringBefore('?')) {
                "/v1/devices/register" -> json("""{"device_ref":"ref-1"}""")
                "/v1/app-data/token" -> json("""{"access_token":"tok-1","expires_in":3600}""")
                "/v1/calendar/holidays" -> {
                    // The year is the first four characters of the from parameter, so the two
                    // marks always land in the requested year.
                    val y = request.requestUrl!!.queryParameter("from")!!.take(4)
                    // The test expects the first of these dates to be marked 休 and the second 班.
                    json("""[{"date":"$y-10-01","country_code":"CN","day_type":"2"},
                        {"date":"$y-10-11","country_code":"CN","day_type":"3"}]""")
                }
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
        // The server must be started before url can be read; the property then points
        // AccountConfig at it.
        System.setProperty(AccountConfig.PROP_SERVER, server.url("/").toString())
        try {
            // The singletons are rebuilt after the property is set, so they use the mock server.
            NetworkModule.reset()
            NetworkModule.create(app, AccountConfig.identity(app))
            AppData.reset()
            AppData.init(app)
            // The holiday server is asked only after the privacy consent.
            DataShare.putValue("first", 1)
            val activity = open()
            val status = activity.findViewById<TextView>(R.id.calendar_sync_status)!!
            // Polls for up to 10 seconds, idling every 20 ms, for the downloaded status; the
            // assertion after the loop reports a timeout.
            val end = System.currentTimeMillis() + 10_000
            while (status.text.toString() != app.getString(R.string.calendar_downloaded) && System.currentTimeMillis() < end) {
                idle()
                Thread.sleep(20)
            }
            assertEquals(app.getString(R.string.calendar_downloaded), status.text.toString())
            val calendarView = activity.findViewById<CalendarView>(R.id.calendarView)!!
            activity.findViewById<View>(R.id.top_date_group)!!.performClick()
            pickInLatestDialog(year, 10, 1)
            // The selected day's scheme is the mark drawn on it.
            assertEquals("休", calendarView.selectedCalendar.scheme)
            activity.findViewById<View>(R.id.top_date_group)!!.performClick()
            pickInLatestDialog(year, 10, 11)
            assertEquals("班", calendarView.selectedCalendar.scheme)
        } finally {
            // Runs even when an assertion fails, so later tests never reach the stopped server.
            System.clearProperty(AccountConfig.PROP_SERVER)
            NetworkModule.reset()
            AppData.reset()
            server.shutdown()
        }
    }

    /**
     * Builds a response with a JSON content type and the given body.
     */
    private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)

    /**
     * Idles first so the dialog shows, then sets the three pickers directly and confirms. setValue
     * does not fire a picker's change listener, so this relies on the confirm click reading the
     * values.
     */
    private fun pickInLatestDialog(year: Int, month: Int, day: Int) {
        idle()
        val picker: Dialog = ShadowDialog.getLatestDialog()
        picker.findViewById<NumberPicker>(R.id.year)!!.value = year
        picker.findViewById<NumberPicker>(R.id.month)!!.value = month
        picker.findViewById<NumberPicker>(R.id.day)!!.value = day
        picker.findViewById<View>(R.id.confirm_button)!!.performClick()
        idle()
    }

    /**
     * Child 1 is the year page, a column of rows that each hold three months; index / 3 picks the
     * row and index % 3 the month in it.
     */
    private fun yearMonth(calendarView: CalendarView, index: Int): View {
        val page = calendarView.getChildAt(1) as ViewGroup
        return (page.getChildAt(index / 3) as ViewGroup).getChildAt(index % 3)
    }

    /**
     * Drags from x 300 to x 20 at a fixed height over 30 ms, a fast leftward fling of 280 pixels.
     */
    private fun swipeLeft(view: View) {
        layout(view)
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300f, 50f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200f, 50f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100f, 50f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 20f, 50f, 0))
        idle()
    }

    /**
     * A down and an up at the same point 30 ms apart, which reads as a click.
     */
    private fun tap(view: View) {
        layout(view)
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 10f, 10f, 0))
        idle()
    }

    /**
     * Only views not yet laid out get 360 by 300; views that already have a size keep it.
     */
    private fun layout(view: View) {
        if (view.width == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, 360, 300)
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Reads a TextView's text by id; the !! throws if the id is absent.
     */
    private fun CalendarActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
}
