package ej.easyjoy.appdata

import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import ej.easyjoy.account.AccountConfig
import ej.easyjoy.cal.constant.DataShare
import network.NetworkModule
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Datasets: the seeded poems show first; a sync against the server replaces them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDataSyncTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()

    private val served = """{"dataset":"tang_poems","schema":1,"version":2,"content_lang":"zh-Hans",
        "items":[{"no":1,"author":"杜甫","title":"春望","content":"国破山河在，城春草木深。"}],
        "item_count":1,"published_at":"2025-07-01T00:00:00Z"}"""

    @Before
    fun setUp() {
        DataShare.init(app)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path!!.substringBefore('?')) {
                "/v1/devices/register" -> json("""{"device_ref":"ref-1"}""")
                "/v1/app-data/token" -> json("""{"access_token":"tok-1","expires_in":3600}""")
                "/v1/app-data/manifest" -> json("""{"datasets":[{"key":"tang_poems","version":2,"languages":["zh-Hans"]}]}""")
                "/v1/app-data/datasets/tang_poems" -> json(served)
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
        System.setProperty(AccountConfig.PROP_SERVER, server.url("/").toString())
        NetworkModule.reset()
        NetworkModule.create(app, AccountConfig.identity(app))
        AppData.reset()
        AppData.init(app)
    }

    @After
    fun tearDown() {
        System.clearProperty(AccountConfig.PROP_SERVER)
        NetworkModule.reset()
        AppData.reset()
        server.shutdown()
    }

    @Test
    fun seededPoemsThenServedVersion() {
        val seeded = AppDataSets.poems(app)
        assertEquals(listOf("静夜思", "春晓", "登鹳雀楼", "相思"), seeded.map { it.title })

        AppData.syncAsync()
        val end = System.currentTimeMillis() + 10_000
        var titles = seeded.map { it.title }
        while (System.currentTimeMillis() < end && titles != listOf("春望")) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            titles = AppDataSets.poems(app).map { it.title }
        }
        assertEquals(listOf("春望"), titles)
        val auth = (0 until server.requestCount).map { server.takeRequest() }
            .first { it.path!!.startsWith("/v1/app-data/datasets/") }.getHeader("Authorization")
        assertEquals("Bearer tok-1", auth)
    }

    @Test
    fun incomeTaxRulesParseFromTheSeed() {
        val rules = AppDataSets.incomeTax(app)!!
        assertEquals(5000.0, rules.monthlyThreshold, 0.0)
        // 10000 a month falls in the 10 % band; the bonus table divides its quick deduction by 12.
        assertEquals(10.0, rules.annualBracket(10000.0).ratePercent, 0.0)
        assertEquals(210.0, rules.bonusBracket(10000.0).quickDeduction, 0.0)
        assertEquals(3.5, AppDataSets.mortgageRates(app).commercial(20)!!, 0.0)
    }

    @Test
    fun everySeedGivesRows() {
        assertEquals("010", AppDataSets.cityCodes(app).first { it.city == "北京" }.code)
        assertEquals("852", AppDataSets.cityCodes(app).first { it.city == "香港" }.code)
        assertEquals("+86", AppDataSets.countries(app).first { it.abbr1Code == "CN" }.code)
        assertEquals("京A", AppDataSets.normalPlates(app).first().code)
        assertEquals("阿富汗", AppDataSets.diplomaticPlates(app).first { it.code == "001" }.country)
    }

    private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)
}
