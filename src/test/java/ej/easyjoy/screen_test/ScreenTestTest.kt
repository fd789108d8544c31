/*
 * Robolectric tests for two screens. On the test screen, the first four taps set the root view's
 * background to four colours in turn, and a fifth tap finishes the activity. On the home screen,
 * the start button (with no membership set up here) adds the fragment tagged "ad" and starts no
 * activity. setUp prepares preferences and the database before each test builds an activity.
 */
package ej.easyjoy.screen_test

import android.app.Application
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.db.CalDatabase
import ej.easyjoy.wxpay.cn.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScreenTestTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // What the app's start does before any screen: preferences and the user database.
        DataShare.init(app)
        CalDatabase.init(app)
    }

    @Test
    fun tapsStepThroughTheTestColoursThenClose() {
        val controller = Robolectric.buildActivity(ScreenTestActivity::class.java).setup()
        val root = controller.get().binding.rootView
        val seen = mutableListOf<Int>()
        // Each colour is read after its tap, so the list holds the colours the taps set, not the
        // starting background. The cast fails the test if the background is not a ColorDrawable.
        repeat(4) {
            root.performClick()
            seen += (root.background as ColorDrawable).color
        }
        // Resource ids are resolved to colour ints through the application, so they compare
        // directly with ColorDrawable.color.
        val expected = listOf(R.color.blue, R.color.red, R.color.green, R.color.black).map { app.getColor(it) }
        assertEquals(expected, seen)
        // With all four colours used, the next tap has no colour left and finishes the activity.
        root.performClick()
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun startIsForMembersOnly() {
        val activity = Robolectric.buildActivity(ScreenTestHomeActivity::class.java).setup().get()
        val home = activity.supportFragmentManager.findFragmentById(R.id.screen_test_home_fragment) as ScreenTestHomeFragment
        home.binding.startTestButton.performClick()
        // Idling the main looper runs posted work, so the transaction that adds the "ad" fragment
        // has committed before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("ad"))
        // No started activity means the tap did not open the test screen.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
