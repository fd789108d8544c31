/*
 * Runs the feedback form and MainActivity against EasyJoyStandInService, whose url() is set as
 * NetManager.PROP_SERVER for each test. Instead of reading requests off a socket, the tests query
 * the service's kept feedback() and reports() lists. Each entry is picked out by a value unique to
 * this run: text with a nanoTime suffix, or the device id just stored. single() therefore finds
 * exactly one entry even if the lists hold earlier ones. Each test walks its controller through
 * pause, stop and destroy at the end.
 */
package ej.easyjoy.server

import ej.easyjoy.idleUntil
import android.app.Application
import android.widget.EditText
import android.widget.TextView
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.server.net.NetManager
import ej.easyjoy.user.UserFeedbackActivity
import ej.easyjoy.wxpay.cn.R
import network.standin.EasyJoyStandInService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The report/feedback server's jobs against its stand-in (easyjoy.server.url at
 * network.standin.EasyJoyStandInService): the feedback form's text and the daily device report arrive.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EasyJoyStandInTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        DataShare.init(app)
        System.setProperty(NetManager.PROP_SERVER, EasyJoyStandInService.url())
    }

    @After
    fun tearDown() {
        System.clearProperty(NetManager.PROP_SERVER)
    }

    @Test
    fun feedbackFormTextArrives() {
        val controller = Robolectric.buildActivity(UserFeedbackActivity::class.java).setup()
        val activity = controller.get()
        // The module frame has its own content_view, so the fields are looked up in the form.
        val form = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!.requireView()
        // The nanoTime suffix makes this text unique, so single() below can match it among older
        // feedback.
        val text = "希望增加房贷提前还款计算 " + System.nanoTime()
        form.findViewById<EditText>(R.id.content_view)!!.setText(text)
        form.findViewById<EditText>(R.id.email_view)!!.setText("me@example.com")
        form.findViewById<TextView>(R.id.commit_button)!!.performClick()
        // The result page's text view exists only once the reply has been handled, so the test
        // waits for it before reading its text.
        idleUntil("the result page") { activity.findViewById<TextView>(R.id.commit_state_text_view) != null }
        assertEquals("提交成功", activity.findViewById<TextView>(R.id.commit_state_text_view)!!.text.toString())

        // single() fails if no kept entry, or more than one, carries this exact content.
        val kept = EasyJoyStandInService.feedback().single { it.optString("content") == text }
        assertEquals("me@example.com", kept.optString("email"))
        // The kept feedback must carry globalParams containing the package key, alongside the
        // typed fields.
        assertTrue(kept.optString("globalParams").contains("YOUR_PACKAGE_KEY"))
        controller.pause().stop().destroy()
    }

    /** The app's start: MainActivity sends the day's report and keeps the id the server gives. */
    @Test
    @Config(application = ej.easyjoy.cal.CalApplication::class)
    fun mainActivitysDeviceReportArrives() {
        val controller = Robolectric.buildActivity(ej.easyjoy.cal.activity.MainActivity::class.java).setup()
        // An empty string is the default for a missing key, so a non-empty value means the
        // report's reply has been stored.
        idleUntil("the device id") { DataShare.getString(DeviceInfoReportWork.DEVICE_ID_KEY, "").isNotEmpty() }
        val id = DataShare.getString(DeviceInfoReportWork.DEVICE_ID_KEY, "")
        // Finding a kept report with the same id ties the stored id to this run's report.
        val report = EasyJoyStandInService.reports().single { it.optString("deviceIdentify") == id }
        assertEquals("YOUR_PACKAGE_KEY", report.optString("packageKey"))
        controller.pause().stop().destroy()
    }
}
