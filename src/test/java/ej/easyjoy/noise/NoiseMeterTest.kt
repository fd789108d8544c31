/*
 * Drives the noise meter screen under Robolectric with a fed microphone whose every buffer has the
 * same square of amplitude, so each reading is a known level. setUp installs that source and
 * clears the history singleton. Each test opens the meter through openMeter, so tearDown can close
 * whatever a failed test left running. Readings come from a real background thread, so waitUntil
 * and nextReadings alternate between idling the main looper and sleeping in real time. The tests
 * cover a timed test saved with its place, calibration, the history list with its result screen
 * and deletion, and the refused-permission path.
 */
package ej.easyjoy.noise

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.ListView
import android.widget.TextView
import ej.easyjoy.account.AccountTestServer
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.permission.SensitivePermissionsTipsDialogFragment
import ej.easyjoy.wxpay.cn.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import org.robolectric.shadows.ShadowAudioRecord
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

/**
 * The noise meter on Robolectric's microphone: every sample fed is ±[amplitude], so the meter reads
 * 10·log10(amplitude²) dB plus the calibration offset (±1000 gives 60.0 dB).
 *
 * The recorder thread reads the microphone without end until the screen goes away, posting each
 * reading to the main looper, and the test timer reposts itself every 10 ms: the tests only idle
 * the main looper for bounded times and close the screen at the end, which stops the thread.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NoiseMeterTest {
    /**
     * The application Robolectric builds for each test; DataShare, the shadows and the database
     * helper are all given this one.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Counts the microphone buffers handed out. The recorder thread writes it and the test thread
     * reads it, hence atomic; nextReadings and the stop check at the end of the first test measure
     * progress by it.
     */
    private val reads = AtomicInteger()
    /**
     * Its negation fits back into a Short, which the source relies on when it writes
     * (-amplitude).toShort().
     */
    private val amplitude: Short = 1000
    /**
     * Every controller openMeter built, so tearDown can destroy the ones a failed test left open.
     */
    private val opened = mutableListOf<ActivityController<SoundTestActivity>>()

    @Before
    fun setUp() {
        // Initialised first, so the screens and the calibration assertion read preferences through
        // this test's application.
        DataShare.init(app)
        // The history helper is a process-wide singleton: start each test on this test's files.
        Database::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        // Replaces what every AudioRecord read returns until tearDown clears it.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(data: ShortArray, offset: Int, size: Int, blocking: Boolean): Int {
                // Parity goes by the absolute index i. With offset 0 and size 4 the buffer is
                // 1000, -1000, 1000, -1000, and every sample squares to the same value, so the
                // level does not depend on the buffer size.
                for (i in offset until offset + size) data[i] = if (i % 2 == 0) amplitude else (-amplitude).toShort()
                // A real microphone delivers a buffer every few tens of milliseconds.
                Thread.sleep(20)
                // Counted only after the pause, so the count rises once a buffer is complete.
                reads.incrementAndGet()
                // Reports the whole request as read, so the meter never sees a short read.
                return size
            }
        })
    }

    @After
    fun tearDown() {
        // Closing the meter stops its microphone thread. Left running (a failed assertion), it would
        // go on posting readings into the main looper of the tests that follow, and once the fed
        // source is cleared, Robolectric's default one answers at once without touching the
        // buffer: the old samples are posted without pause, so idle() never ends and memory fills.
        opened.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        ShadowAudioRecord.clearSource()
        // Called after every test, including those that never started the geocoding server.
        AccountTestServer.stop()
    }

    /**
     * Grants both the microphone and fine location before the meter opens, so no permission tips
     * appear. The refused-permission test does not call it, so its prompt shows.
     */
    private fun grant() = shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION)

    /** Lets the recorder thread post readings and the main looper show them, for at most 5 s. */
    private fun waitUntil(what: String, test: () -> Boolean) {
        // Uses a wall-clock deadline, because the readings come from a real thread that the
        // looper's own clock does not move.
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            // Runs whatever the recorder thread has posted so far; the condition is then checked
            // against the updated views.
            shadowOf(Looper.getMainLooper()).idle()
            if (test()) return
            // A short real sleep gives the recorder thread time to read and post more.
            Thread.sleep(10)
        }
        // Names the awaited condition, so a timeout says which step stalled.
        throw AssertionError("timed out waiting for $what")
    }

    /** Waits for [n] more microphone buffers and shows their readings. */
    private fun nextReadings(n: Int = 2) {
        // Counts from the current total: with 7 reads so far and n = 2, it waits for 9.
        val target = reads.get() + n
        waitUntil("$n more readings") { reads.get() >= target }
        // The last counted buffer may have been posted after waitUntil's final idle, so one more
        // idle lets its reading reach the views.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * setup runs the activity through create, start, resume and visible, so the meter is live and
     * reading at once.
     */
    private fun openMeter(): ActivityController<SoundTestActivity> =
        Robolectric.buildActivity(SoundTestActivity::class.java).setup().also { opened += it }

    /**
     * The meter is the fragment in the home_fragment container; the cast fails if another fragment
     * is there.
     */
    private fun meterOf(controller: ActivityController<SoundTestActivity>) =
        controller.get().supportFragmentManager.findFragmentById(R.id.home_fragment) as HomeFragment

    /** The big reading as its digit images spell it. */
    private fun digits(fragment: HomeFragment): String {
        // The five digit slots, left to right.
        val views = listOf(fragment.binding.valueView1, fragment.binding.valueView2, fragment.binding.valueView3,
            fragment.binding.valueView4, fragment.binding.valueView5)
        // Maps each digit drawable's resource id back to its character.
        val names = mapOf(R.drawable.num_0 to "0", R.drawable.num_1 to "1", R.drawable.num_2 to "2", R.drawable.num_3 to "3",
            R.drawable.num_4 to "4", R.drawable.num_5 to "5", R.drawable.num_6 to "6", R.drawable.num_7 to "7",
            R.drawable.num_8 to "8", R.drawable.num_9 to "9", R.drawable.num_dot to ".")
        // Hidden or empty slots drop out, so 60.0 fills four of the five slots. A drawable missing
        // from the map reads as ?, so a wrong image can never match an expected reading.
        return views.filter { it.visibility == View.VISIBLE && it.drawable != null }
            .joinToString("") { names[shadowOf(it.drawable).createdFromResId] ?: "?" }
    }

    /**
     * The timeout covers the whole test, real sleeps included, so a stuck recorder thread fails
     * the test instead of hanging it.
     */
    @Test(timeout = 60_000)
    fun readsTheMicrophoneLevelAndSavesTheTestToHistoryWithThePlace() {
        grant()
        // The place name comes from the last known location, named by the platform's reverse lookup.
        AccountTestServer.start(app, mapOf("GET /v1/geo/reverse" to {
            AccountTestServer.json("""{"localized_name":"望京","country":{"name":"中国"},"city":{"name":"北京"}}""")
        }))
        val locations = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The provider has to be enabled and hold a last known fix, or there is nothing to look
        // up.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.99; longitude = 116.47 })

        val controller = openMeter()
        val fragment = meterOf(controller)
        // Awaited before the timed test starts, so the saved record carries the place.
        waitUntil("the place name") { fragment.mLocation == "中国北京望京" }
        // The meter shows the live level as soon as it opens.
        waitUntil("the reading") { digits(fragment) == "60.0" }
        // At 60 dB the needle sits at -140 + 60·2 = -20 degrees.
        assertEquals(-20f, fragment.binding.imageCursor.rotation, 0.01f)   // 0 dB at -140°, 2° per dB

        // The first click starts a timed test.
        fragment.binding.startTest.performClick()
        assertTrue(fragment.isTestMode)
        // Lets at least two readings join the test before the clock moves.
        nextReadings()
        // Advances only the looper's clock by 3 s, running the timer's 10 ms posts, while the
        // recorder thread keeps real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val shown = fragment.binding.timeText.text.toString()
        // mm:ss:mmm of about 3 s (the 10 ms ticks may land a frame either side).
        val (m, s, ms) = shown.split(":").map { it.toInt() }
        // Converts the shown time to milliseconds, so 00:03:010 gives 3010, and allows 20 ms
        // either side; the shown text is the failure message.
        assertEquals(shown, 3000.0, (m * 60 + s) * 1000.0 + ms, 20.0)

        // A second click ends the test, saves it and starts the result screen.
        fragment.binding.startTest.performClick()
        assertTrue(!fragment.isTestMode)
        // single fails unless exactly one record was saved, which the singleton reset in setUp
        // allows.
        val saved = Database.getInstance(app).allClocks.single()
        assertEquals("60.0db", saved.avg)
        assertEquals("60.0db", saved.max)
        // The saved duration is the exact text the timer showed when it stopped.
        assertEquals(shown, saved.between)
        assertEquals("中国北京望京", saved.place)
        // The result screen is checked only through the intent it was started with; it is not
        // built here.
        val result = shadowOf(controller.get()).nextStartedActivity
        assertEquals(TestResultActivity::class.java.name, result.component!!.className)
        assertEquals(60.0f, result.getFloatExtra("result_data_ave", 0f), 0.001f)

        // Leaving the screen stops the microphone thread.
        controller.pause().stop().destroy()
        // Snapshot of the buffers read once the screen is destroyed.
        val after = reads.get()
        Thread.sleep(100)
        // The thread may be inside its 20 ms sleep when the screen goes, so one more buffer may
        // finish; more than that would mean it kept reading.
        assertTrue(reads.get() <= after + 1)
    }

    @Test(timeout = 60_000)
    fun calibrationShiftsTheReading() {
        grant()
        val controller = openMeter()
        val activity = controller.get()
        val fragment = meterOf(controller)
        waitUntil("the reading") { digits(fragment) == "60.0" }

        // The title bar's right button opens a popup menu, and its calibration entry opens the
        // calibration fragment.
        activity.findViewById<View>(R.id.right_button)!!.performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.calibration_menu)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single fails if the calibration fragment is missing or shown twice.
        val calibration = activity.supportFragmentManager.fragments.filterIsInstance<NoiseCalibrationFragment>().single()
        calibration.binding.numView.setText("4.5")
        calibration.binding.valueChangeView.performClick()   // minus
        // Confirm stores the signed value; the idle after it runs the work that click posted.
        calibration.binding.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(-4.5f, DataShare.getFloatValue("calibration_num_1"), 0.001f)

        // Three buffers make sure at least one reading is taken after the new offset: 60.0 - 4.5 =
        // 55.5.
        nextReadings(3)
        assertEquals("55.5", digits(fragment))
    }

    @Test
    fun historyListsOpensAndDeletes() {
        val model = HistoryModel().apply {
            startTime = "2024-01-31 08:00:00"; endTime = "2024-01-31 08:01:00"; between = "01:00:000"
            max = "70.5db"; min = "40.0db"; avg = "55.2db"; place = "测试地点"
        }
        // Inserted before the screen opens, so its first load finds the record.
        Database.getInstance(app).insertClcok(model)
        val activity = Robolectric.buildActivity(SoundHistoryActivity::class.java).setup().get()
        val list = activity.findViewById<ListView>(R.id.list_view)
        // The adapter is set and filled after the screen's load, so the test waits for exactly one
        // item.
        waitUntil("the history list") { list.adapter != null && list.adapter.count == 1 }

        // A list only creates child rows once it is measured and laid out; 1080 wide and up to
        // 1920 tall fits the one row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        val row = list.getChildAt(0)
        assertEquals("55.2db", row.findViewById<TextView>(R.id.avg).text.toString())
        // Clicking the row's root starts the result screen for that record, carrying its average
        // as a float.
        row.findViewById<View>(R.id.root).performClick()
        val open = shadowOf(activity).nextStartedActivity
        assertEquals(TestResultActivity::class.java.name, open.component!!.className)
        assertEquals(55.2f, open.getFloatExtra("result_data_ave", 0f), 0.001f)
        // The result screen shows the saved test, under its title.
        val result = Robolectric.buildActivity(TestResultActivity::class.java, open).setup()
        // Reads the text of a result-screen view by id.
        val shown = { id: Int -> result.get().findViewById<TextView>(id).text.toString() }
        assertEquals("检测结果", shown(R.id.title_view))
        // The stored 55.2db shows as 55.2dB, and the duration and place carry their labels.
        assertEquals(listOf("55.2dB", "70.5dB", "40.0dB", "检测时长：01:00:000", "地点：测试地点"),
            listOf(R.id.ave_result_view, R.id.max_result_view, R.id.min_result_view, R.id.time_view, R.id.place_view).map(shown))
        // Closed at once, so the result screen does not stay open during the deletion.
        result.pause().stop().destroy()

        // A long press offers deletion in a popup window.
        row.findViewById<View>(R.id.root).performLongClick()
        val popup = shadowOf(app).latestPopupWindow
        assertNotNull(popup)
        popup.contentView.findViewById<View>(R.id.confirm).performClick()
        // The list empties only after the main looper runs the deletion's work, so waitUntil idles
        // until then.
        waitUntil("the deletion") { list.adapter.count == 0 }
        // The record is gone from the database as well as from the list.
        assertTrue(Database.getInstance(app).allClocks.isEmpty())
    }

    @Test
    fun refusedMicrophoneShowsTheReasonThenTheSettings() {
        val controller = openMeter()
        val activity = controller.get()
        val fragment = meterOf(controller)
        fragment.binding.startTest.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The tips dialog is found by its fragment tag; the cast fails if another kind of fragment
        // holds that tag.
        val tips = activity.supportFragmentManager.findFragmentByTag("sensitive_permission_tips") as SensitivePermissionsTipsDialogFragment
        assertEquals("本应用需要录音、位置权限，用于噪音检测功能、指南针和噪音检测等功能标识位置，请您开启。",
            tips.binding.messageView.text.toString())

        // Confirming the tips makes the activity request the permissions.
        tips.binding.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val asked = shadowOf(activity).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.RECORD_AUDIO))
        // Answers -1, which is PackageManager.PERMISSION_DENIED, for every permission requested.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { -1 })
        shadowOf(Looper.getMainLooper()).idle()

        // The denial leads to the app details page of the system settings.
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertTrue(!fragment.isTestMode)
    }
}
