/*
 * Tests the device report against a MockWebServer. Its URL goes into the NetManager.PROP_SERVER
 * system property before each test and is cleared after, so requests from the net layer arrive at
 * it. report() repeats the report step by hand: it builds the device info, posts it with the
 * globalParams header, and stores the returned deviceIdentify under DEVICE_ID_KEY. A second call
 * therefore sends the stored id back. The MainActivity test runs under CalApplication and polls
 * preferences, because the id is stored some time after the request goes out.
 */
package ej.easyjoy.server

import android.app.Application
import org.robolectric.RuntimeEnvironment
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.server.net.NetManager
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The daily device report as MainActivity sends it: device info from [DeviceInfoReportWork], the
 * globalParams header, POST api/device/reportInfo; the id the server answers is kept under
 * "device_id" and sent back on the next report.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceReportTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()

    @Before
    fun setUp() {
        DataShare.init(app)
        server.start()
        System.setProperty(NetManager.PROP_SERVER, server.url("/").toString())
    }

    @After
    fun tearDown() {
        // Cleared before shutdown, so no later test builds requests to this server's closed
        // address.
        System.clearProperty(NetManager.PROP_SERVER)
        server.shutdown()
    }

    private fun report(): DeviceInfoResult? {
        // The device info is rebuilt on each call, so after the first reply it carries the id
        // stored below. The second test checks this.
        val info = DeviceInfoReportWork().getDeviceInfo(app, GlobalInfoManager.getInstance().getDeviceInfo())
        // execute() is synchronous, so the reply is in hand when the chain returns. If the body or
        // its result is missing, the chain yields null.
        val result = NetManager.getUserHttpService()
            .uploadDeviceInfo("", GlobalInfoManager.getInstance().getGlobalParams(), info)
            .execute().body()?.result
        // Only a non-null result is stored. A reply without a result leaves the previously kept id
        // in place.
        result?.let { DataShare.putString(DeviceInfoReportWork.DEVICE_ID_KEY, it.deviceIdentify) }
        return result
    }

    /** The app's start: MainActivity sends the day's report and keeps the id the server gives. */
    @Test
    @Config(application = ej.easyjoy.cal.CalApplication::class)
    fun mainActivitySendsTheDailyReport() {
        // The reply carries deviceIdentify at the top level and inside result. report() reads only
        // result.deviceIdentify.
        server.enqueue(MockResponse().setBody(
            """{"success":true,"code":"200","message":"ok","deviceIdentify":"dev-7","result":{"deviceIdentify":"dev-7","showAdvert":false}}""",
        ))
        Robolectric.buildActivity(ej.easyjoy.cal.activity.MainActivity::class.java).setup()
        // The timed takeRequest returns null if nothing arrives within 10 s, and !! then fails the
        // test.
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("/api/device/reportInfo", request.path)
        // The id may be stored after the request has been taken, so the test polls every 20 ms for
        // up to 10 s instead of asserting at once.
        val end = System.currentTimeMillis() + 10_000
        while (DataShare.getString("device_id", "") != "dev-7" && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals("dev-7", DataShare.getString("device_id", ""))
    }

    @Test
    fun reportStoresTheGivenIdAndSendsItNextTime() {
        val reply = """{"success":true,"code":"200","message":"ok","deviceIdentify":"dev-42","result":{"deviceIdentify":"dev-42","showAdvert":false}}"""
        // One reply is queued per report() call, and MockWebServer serves them in order.
        server.enqueue(MockResponse().setBody(reply))
        server.enqueue(MockResponse().setBody(reply))

        assertEquals("dev-42", report()?.deviceIdentify)
        val first = server.takeRequest()
        assertEquals("/api/device/reportInfo", first.path)
        // The globalParams header must contain the package key string.
        assertTrue(first.getHeader("globalParams")!!.contains("YOUR_PACKAGE_KEY"))
        assertEquals("dev-42", DataShare.getString("device_id", ""))

        report()
        // The second request's body must contain the id kept from the first reply, exactly as the
        // server gave it.
        val second = server.takeRequest().body.readUtf8()
        assertTrue(second, second.contains("\"deviceIdentify\":\"dev-42\""))
    }
}
