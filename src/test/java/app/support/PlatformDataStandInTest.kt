/*
 * Robolectric tests that run the app's own screens and clients against the server at
 * AccountStandInService.url(), chosen through the AccountConfig.PROP_SERVER system property. Each
 * test starts from cleared NetworkModule, AppData and CalendarData singletons and a freshly
 * created network module. It then waits for served data to appear: converted rates, holiday day
 * types, a saved noise test's place, and a feedback message sent through the page's own HTML form.
 * Process-wide singletons that get swapped by reflection are restored in finally blocks, so later
 * tests in the same JVM see them unchanged.
 */
package app.support

import ej.easyjoy.idleUntil
import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.velteria.nm.app.NmFeedbackActivity
import ej.easyjoy.account.AccountConfig
import ej.easyjoy.appdata.AppData
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.calendar.CalendarData
import ej.easyjoy.net.GeoLocationLookup
import ej.easyjoy.noise.Database
import ej.easyjoy.noise.HomeFragment
import ej.easyjoy.noise.SoundTestActivity
import ej.easyjoy.rate.ExchangeRateActivity
import ej.easyjoy.server.AppSupportSetup
import ej.easyjoy.wxpay.cn.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import network.NetworkModule
import network.standin.AccountStandInService
import network.standin.PlatformDataRoutes
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord
import remotedata.GeoLocationClient
import remotedata.NmCalendarStatus

/**
 * The tools' data from the platform stand-in (nm.server.url at network.standin.AccountStandInService,
 * whose data routes answer from real figures): exchange rates, holidays, the place of a noise test and
 * the feedback page, each through the app's own client.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlatformDataStandInTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        DataShare.init(app)
        // The property is set before the module is created, so the client it builds addresses this
        // server.
        System.setProperty(AccountConfig.PROP_SERVER, AccountStandInService.url())
        forgetPlatform()
        NetworkModule.create(app, AccountConfig.identity(app))
    }

    @After
    fun tearDown() {
        // Clearing the property and the singletons keeps later test classes from reusing this
        // server or its cached data.
        System.clearProperty(AccountConfig.PROP_SERVER)
        forgetPlatform()
    }

    /**
     * Drops the cached network module and both data caches, so each test fetches again rather than
     * reading what an earlier test stored.
     */
    private fun forgetPlatform() {
        NetworkModule.reset()
        AppData.reset()
        CalendarData.reset()
    }

    @Test
    fun exchangeRateScreenConvertsWithTheServedRates() {
        val controller = Robolectric.buildActivity(ExchangeRateActivity::class.java).setup()
        val activity = controller.get()
        val cny = activity.findViewById<TextView>(R.id.query_value_view_1)!!
        // Waits on the first result view because the rates arrive asynchronously.
        idleUntil("the converted amount") { cny.text.isNotEmpty() }
        // 1 USD by the ECB's rates of 21 Oct 2025 (per euro: USD 1.1607, CNY 8.2626): 8.2626 / 1.1607 CNY
        // and 1 / 1.1607 EUR, shown to four digits.
        assertEquals("7.1186", cny.text.toString())
        assertEquals("0.8615", activity.findViewById<TextView>(R.id.query_value_view_2)!!.text.toString())
        assertEquals("更新时间：2025-10-21", activity.findViewById<TextView>(R.id.time_view)!!.text.toString())
        // Walks the activity through the rest of its lifecycle so it does not outlive the test.
        controller.pause().stop().destroy()
    }

    @Test
    fun calendarDataMarksTheHolidaysOfTheYearAsked() {
        // The calendar client signs its request with an app-data token of this device.
        val result = runBlocking { CalendarData.refresh(2025) }
        assertEquals(NmCalendarStatus.DOWNLOADED, result.status)
        // Maps each listed date to its day type; a date missing from the list, such as an ordinary
        // workday, maps to null.
        val days = CalendarData.local(2025)!!.days.associate { it.date to it.dayType }
        assertEquals(2, days["2025-01-28"])   // Spring Festival eve, first day off (休)
        assertEquals(3, days["2025-01-26"])   // the Sunday worked for it (班)
        assertEquals(2, days["2025-10-08"])   // National Day and Mid-Autumn, eighth day
        assertNull(days["2025-03-03"])
    }

    @Test(timeout = 60_000)
    fun noiseTestIsSavedWithTheNearestPlace() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION)
        // Clears the Database singleton's cached instance, so this test opens a fresh database and
        // single() sees only its own saved entry.
        Database::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        // Feeds the recorder a square wave of plus and minus 1000 with a 20 ms pause per read, so
        // samples keep arriving at a steady pace during the run.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(data: ShortArray, offset: Int, size: Int, blocking: Boolean): Int {
                for (i in offset until offset + size) data[i] = if (i % 2 == 0) 1000 else -1000
                Thread.sleep(20)
                return size
            }
        })
        val locations = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Wangjing, in the north-east of Beijing: Beijing is the nearest place of the stand-in's table.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.99; longitude = 116.47 })
        // GeoLocationLookup keeps the client of the first platform container of the process (the app has
        // one); tests of this JVM make several, so for this test it asks this one and is put back after.
        val lazy = GeoLocationLookup::class.java.getDeclaredField("client\$delegate").apply { isAccessible = true }.get(null)
        // _value holds the lazy's cached value; overwriting it makes later reads of client return
        // the one bound to this test's network module.
        val value = lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }
        val before = value.get(lazy)
        value.set(lazy, GeoLocationClient(NetworkModule.instance.client))
        val controller = Robolectric.buildActivity(SoundTestActivity::class.java).setup()
        try {
            val fragment = controller.get().supportFragmentManager.findFragmentById(R.id.home_fragment) as HomeFragment
            // The place name is looked up before recording starts, so the test waits for it first.
            idleUntil("the place name") { fragment.mLocation.isNotEmpty() }
            // The first click starts recording; the second, after one second of main-looper time,
            // stops it and saves one entry.
            fragment.binding.startTest.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            fragment.binding.startTest.performClick()
            assertEquals("中国北京市", Database.getInstance(app).allClocks.single().place)
        } finally {
            controller.pause().stop().destroy()
            ShadowAudioRecord.clearSource()
            // Puts the earlier cached client back even when an assertion above has failed.
            value.set(lazy, before)
        }
    }

    @Test
    fun feedbackPageKeepsTheMessageSentFromItsForm() {
        NmAppSupport.prepare(app, AppSupportSetup.config(app, "google-play"))
        val opener = Robolectric.buildActivity(Activity::class.java).setup()
        NmAppSupport.openFeedback(opener.get(), MainScope())
        var started: Intent? = null
        idleUntil("the feedback page") { shadowOf(opener.get()).nextStartedActivity?.also { started = it } != null }
        val page = Robolectric.buildActivity(NmFeedbackActivity::class.java, started).setup()
        val web = views(page.get().window.decorView).filterIsInstance<WebView>().single()
        val url = shadowOf(web).lastLoadedUrl
        // The device ref header sent by the web view is reused for the manual fetch and later
        // compared with what the server stored.
        val deviceRef = shadowOf(web).lastAdditionalHttpHeaders["X-Device-Ref"]!!

        // The web view's part, as a browser does it: load the page, fill its form in and send it.
        val http = OkHttpClient()
        val html = http.newCall(Request.Builder().url(url).header("X-Device-Ref", deviceRef).build()).execute().use { it.body!!.string() }
        // Takes the first post form and its inner HTML; the lazy match stops at that form's own
        // closing tag.
        val form = Regex("<form method=\"post\" action=\"([^\"]+)\">(.*?)</form>", RegexOption.DOT_MATCHES_ALL).find(html)!!
        val body = FormBody.Builder()
        // Copies every hidden field unchanged, so the server gets back the values it put into the
        // page.
        Regex("<input type=\"hidden\" name=\"([^\"]+)\" value=\"([^\"]*)\">").findAll(form.groupValues[2])
            .forEach { body.add(it.groupValues[1], it.groupValues[2]) }
        // nanoTime makes the message unique, so single() below finds exactly this submission among
        // all that the routes have kept.
        val message = "换算结果希望多保留几位小数 " + System.nanoTime()
        body.add("message", message).add("contact", "me@example.com")
        // The form action may be relative, so it is resolved against the page URL.
        val action = url.toHttpUrl().resolve(form.groupValues[1])!!
        val answer = http.newCall(Request.Builder().url(action).post(body.build()).build()).execute().use { it.body!!.string() }
        assertTrue(answer, answer.contains("感谢您的反馈"))

        // The stored entry must tie the message to the device ref the web view sent and to this
        // app's id.
        val kept = PlatformDataRoutes.feedback().single { it["message"] == message }
        assertEquals(deviceRef, kept["device_ref"])
        assertEquals("multicalculator", kept["app"])
        assertEquals("me@example.com", kept["contact"])
        page.pause().stop().destroy()
        opener.pause().stop().destroy()
    }

    /**
     * Pre-order list of v followed by all its descendants.
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
}
