/*
 * Tests the feedback navigation graph, hosted by open() in a bare FragmentActivity, against a
 * MockWebServer wired through NetManager.PROP_SERVER. Each submission test types into the form,
 * taps commit, and then uses waitForText to poll the main looper until commit_state_text_view has
 * text. The failure test shuts the server down first, so the send cannot connect. The back-press
 * test uses the real UserFeedbackActivity, because that activity decides whether to close or to
 * ask.
 */
package ej.easyjoy.user

import android.app.Application
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.server.net.NetManager
import ej.easyjoy.wxpay.cn.R
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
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
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/**
 * The feedback screen's graph: the form refuses empty text, sends the rest to the feedback server
 * (a local MockWebServer here) and shows the result page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserFeedbackTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        DataShare.init(RuntimeEnvironment.getApplication())
        server.start()
        System.setProperty(NetManager.PROP_SERVER, server.url("/").toString())
    }

    @After
    fun tearDown() {
        System.clearProperty(NetManager.PROP_SERVER)
        server.shutdown()
    }

    @Test
    fun feedbackIsSentAndTheResultPageShown() {
        // Only one reply is queued. requestCount staying at 0 after the empty tap proves the
        // refused input sent nothing.
        server.enqueue(MockResponse().setBody("""{"success":true,"code":"200","message":"ok","result":null}"""))
        val activity = open()

        // Empty text is refused before anything is sent.
        activity.findViewById<TextView>(R.id.commit_button)!!.performClick()
        // The toast is compared with the string resource rather than literal text.
        assertEquals(activity.getString(R.string.feedback_content_empty), ShadowToast.getTextOfLatestToast())
        assertEquals(0, server.requestCount)

        activity.findViewById<EditText>(R.id.content_view)!!.setText("计算器很好用")
        activity.findViewById<EditText>(R.id.email_view)!!.setText("me@example.com")
        activity.findViewById<TextView>(R.id.commit_button)!!.performClick()

        // The timed takeRequest returns null after 10 s with no request, and !! then fails the
        // test.
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("/api/user/saveFeedback", request.path)
        val body = request.body.readUtf8()
        // These substring checks require the body to carry the typed text unescaped, in any field
        // order.
        assertTrue(body, body.contains("计算器很好用") && body.contains("me@example.com"))

        val state = waitForText(activity, R.id.commit_state_text_view)
        assertEquals("提交成功", state)
    }

    @Test
    fun leavingWithTypedTextAsksFirst() {
        val activity = Robolectric.buildActivity(UserFeedbackActivity::class.java).setup().get()
        // With nothing typed, back closes the activity at once.
        activity.onBackPressed()
        assertTrue("nothing typed: closes", activity.isFinishing)

        val second = Robolectric.buildActivity(UserFeedbackActivity::class.java).setup().get()
        // The module frame has its own content_view, so the form field is looked up in the form.
        val form = second.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!.requireView()
        form.findViewById<EditText>(R.id.content_view)!!.setText("还没写完")
        second.onBackPressed()
        // Idling lets the dialog's fragment transaction commit before the dialog is looked up by
        // tag.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(second.supportFragmentManager.findFragmentByTag("data_no_commit") is DataNoCommitDialogFragment)
        // While the dialog is shown, the activity stays open.
        assertTrue(!second.isFinishing)
    }

    @Test
    fun unreachableServerShowsTheFailurePage() {
        // Shutting the server down before the tap makes the connection fail, and the form shows
        // the failure page.
        server.shutdown()
        val activity = open()
        activity.findViewById<EditText>(R.id.content_view)!!.setText("反馈")
        activity.findViewById<TextView>(R.id.commit_button)!!.performClick()
        assertEquals("提交失败", waitForText(activity, R.id.commit_state_text_view))
    }

    /** The feedback screen's navigation graph (feedback form, then the result page) in a host. */
    private fun open(): FragmentActivity {
        // In a bare FragmentActivity only the graph's own views exist, so findViewById on the
        // activity reaches the form fields directly.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, NavHostFragment.create(R.xml.user_feedback_navigation))
            .commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Returns the first non-empty text within 10 s, running the main looper on every 20 ms pass so
     * that replies posted there take effect. On timeout it asserts that the view is absent, so a
     * view that exists but stays empty fails there. Otherwise it returns null, which fails the
     * caller's equality check.
     */
    private fun waitForText(activity: FragmentActivity, id: Int): String? {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            activity.findViewById<TextView>(id)?.text?.toString()?.takeIf { it.isNotEmpty() }?.let { return it }
            Thread.sleep(20)
        }
        assertNull("no result page", activity.findViewById<TextView>(id))
        return null
    }
}
