/*
 * Runs the currency converter against a MockWebServer. setUp starts the server, points the app's
 * server property at it and rebuilds the network module, and tearDown closes opened screens and
 * undoes all three. The converter is opened through the intent its tools-page tile produces. One
 * test serves fresh rates and checks the converted values and the request path; the other seeds
 * cached rates, makes the refresh fail and checks that the cached value and a toast remain.
 */
package ej.easyjoy.rate

import android.app.Application
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import ej.easyjoy.account.AccountConfig
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.cal.fragment.ToolsPage
import ej.easyjoy.vo.Rate
import ej.easyjoy.wxpay.cn.R
import network.NetworkModule
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The currency converter: rates from the server convert 1 USD; a failed refresh keeps the cache. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExchangeRateTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A new server for each test instance; it answers requests with responses in the order they
     * were enqueued.
     */
    private val server = MockWebServer()
    private val opened = ArrayList<ActivityController<*>>()

    @Before
    fun setUp() {
        DataShare.init(app)
        server.start()
        // Set before create, so the rebuilt network module sees the mock server's address.
        System.setProperty(AccountConfig.PROP_SERVER, server.url("/").toString())
        NetworkModule.reset()
        NetworkModule.create(app, AccountConfig.identity(app))
    }

    @After
    fun tearDown() {
        // Screens are destroyed before the network module and the server go away.
        opened.forEach { it.pause().stop().destroy() }
        System.clearProperty(AccountConfig.PROP_SERVER)
        NetworkModule.reset()
        server.shutdown()
    }

    /** The converter screen, started with the intent its tools-page tile starts. */
    private fun open(): FragmentActivity {
        val (page, modules) = ToolsPage.open()
        val intent = ToolsPage.tap(page, modules, R.string.item_exchange_rate)
        return Robolectric.buildActivity(ExchangeRateActivity::class.java, intent).setup().also { opened.add(it) }.get()
    }

    /**
     * Returns the view's first non-empty text, or an empty string after 10 s, so the caller's
     * assertEquals reports the failure.
     */
    private fun waitFor(activity: FragmentActivity, id: Int): String {
        val end = System.currentTimeMillis() + 10_000
        var text = ""
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            text = activity.findViewById<TextView>(id)!!.text.toString()
            if (text.isNotEmpty()) break
            Thread.sleep(20)
        }
        return text
    }

    @Test
    fun convertsWithServedRates() {
        // Rates for base USD: 1 USD converts to 7.1 CNY and 0.9 EUR.
        server.enqueue(MockResponse().setBody(
            """[{"base_cur":"USD","target_cur":"CNY","rate":7.1,"date":"2025-06-01"},
               {"base_cur":"USD","target_cur":"EUR","rate":0.9,"date":"2025-06-01"},
               {"base_cur":"USD","target_cur":"USD","rate":1,"date":"2025-06-01"}]""",
        ))
        val activity = open()
        // A short fraction is padded to three digits.
        assertEquals("7.100", waitFor(activity, R.id.query_value_view_1))
        assertEquals("0.900", activity.findViewById<TextView>(R.id.query_value_view_2)!!.text.toString())
        // takeRequest returns the request the screen sent, so the path check also covers the query
        // parameters.
        assertEquals("/v1/exchange-rates/latest?app_slug=multicalculator&all=true&base=USD", server.takeRequest().path)

        // Another amount, converted on "calculate".
        activity.findViewById<EditText>(R.id.goal_value_view)!!.setText("100")
        activity.findViewById<TextView>(R.id.cal_view)!!.performClick()
        // 200 ms of looper time lets the conversion post its result.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
        // 100 × 7.1 gives 710.
        assertEquals("710", activity.findViewById<TextView>(R.id.query_value_view_1)!!.text.toString())
    }

    @Test
    fun failedRefreshKeepsCachedRatesWithItsMessage() {
        // Cached rates are stored as JSON under the loader's cache key before the screen opens.
        DataShare.putString(RateScreenLoader.CACHE_KEY, Gson().toJson(listOf(
            Rate(null, "2025-05-01", "USD", "CNY", 7.0),
            Rate(null, "2025-05-01", "USD", "EUR", 0.8),
        )))
        // The refresh gets a 500 answer.
        server.enqueue(MockResponse().setResponseCode(500))
        val activity = open()
        // The cached rate of 7.0 shows as 7.
        assertEquals("7", waitFor(activity, R.id.query_value_view_1))
        val end = System.currentTimeMillis() + 10_000
        // The toast follows the failed request, so it is waited for separately on a 10 s deadline.
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(app.getString(R.string.rate_refresh_failed), ShadowToast.getTextOfLatestToast())
        assertEquals("7", activity.findViewById<TextView>(R.id.query_value_view_1)!!.text.toString())
    }
}
