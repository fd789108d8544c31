/*
 * Robolectric tests of NmAppSupport's google-play channel against a MockWebServer. The dispatcher
 * answers device registration and the update check with fixed envelopes, and every other path with
 * 404. setUp points AccountConfig at the server, rebuilds NetworkModule and prepares the support
 * config, in that order. Each test then pumps the main looper until the asynchronous result
 * arrives, and checks the dialog or the started feedback intent.
 */
package app.support

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.TextView
import com.velteria.nm.app.NmFeedbackActivity
import ej.easyjoy.account.AccountConfig
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.server.AppSupportSetup
import kotlinx.coroutines.MainScope
import network.NetworkModule
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The Google Play channel's server-backed support: the update dialog and the feedback web page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SupportServerTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()

    @Before
    fun setUp() {
        DataShare.init(app)
        server.dispatcher = object : Dispatcher() {
            // Routes on the path without its query string, so the check-update parameters do not
            // affect the match.
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path!!.substringBefore('?')) {
                "/v1/devices/register" -> MockResponse().setBody("""{"ok":true,"data":{"device_ref":"ref-9"}}""")
                "/v1/apps/multicalculator/platforms/android/check-update" -> MockResponse().setBody(
                    """{"ok":true,"data":{"has_update":true,"latest_version":"3.2.0","whats_new":"修复已知问题"}}""",
                )
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
        // Set before NetworkModule.create, so the client created there aims at this server's base
        // URL.
        System.setProperty(AccountConfig.PROP_SERVER, server.url("/").toString())
        NetworkModule.reset()
        NetworkModule.create(app, AccountConfig.identity(app))
        NmAppSupport.prepare(app, AppSupportSetup.config(app, "google-play"))
    }

    @After
    fun tearDown() {
        System.clearProperty(AccountConfig.PROP_SERVER)
        NetworkModule.reset()
        server.shutdown()
    }

    /**
     * Runs the main looper every 20 ms for up to ten seconds until done holds. On timeout it
     * returns silently, and the assertions that follow fail instead.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun updateCheckShowsTheUpdateDialog() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var found: Boolean? = null
        NmAppSupport.checkUpdateNow(activity, MainScope()) { found = it }
        idleUntil { found != null }
        assertEquals(true, found)
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        // The dialog shows latest_version with a v prefix, so 3.2.0 appears as v3.2.0 beside the
        // whats_new text.
        assertTrue(texts(root).containsAll(listOf("发现新版本", "v3.2.0", "修复已知问题")))
    }

    @Test
    fun feedbackOpensTheWebPageWithTheDeviceRef() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        NmAppSupport.openFeedback(activity, MainScope())
        var started: android.content.Intent? = null
        idleUntil { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        assertEquals(NmFeedbackActivity::class.java.name, started!!.component!!.className)
        val url = started!!.getStringExtra("nm_feedback_url")!!
        // ref-9 is the device_ref from the register answer; it reaches both the page URL and its
        // own extra.
        assertTrue(url, url.startsWith(server.url("/v1/feedback/page").toString() + "?app=multicalculator"))
        assertTrue(url, url.contains("device_ref=ref-9"))
        assertEquals("ref-9", started!!.getStringExtra("nm_feedback_device_ref"))
    }

    /**
     * Depth-first TextView texts under view; other leaf views add nothing.
     */
    private fun texts(view: android.view.View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
