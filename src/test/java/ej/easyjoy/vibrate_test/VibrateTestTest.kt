/*
 * Robolectric tests for the vibration test screen: each one signs in against AccountTestServer as
 * a member or not, opens VibrateTestActivity, presses its start button and reads the vibrator's
 * shadow. signIn must run first. It starts the server with an entitlements answer for user u-9 and
 * syncs the membership through AccountManager before any activity is built. tearDown stops the
 * server after every test. The shadow records the pattern, the repeat index and cancellation, so
 * the tests check what was asked of the vibrator.
 */
package ej.easyjoy.vibrate_test

import android.app.Application
import android.content.Context
import android.os.Looper
import android.os.Vibrator
import ej.easyjoy.account.AccountManager
import ej.easyjoy.account.AccountTestServer
import ej.easyjoy.db.CalDatabase
import ej.easyjoy.wxpay.cn.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VibrateTestTest {
    /**
     * Robolectric's application, handed to the server, the database and the system service lookup
     * below.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    private val s = AccountTestServer
    /**
     * A getter, so each read fetches the vibrator service again; shadowOf on it gives
     * Robolectric's record of the calls made to it.
     */
    private val vibrator get() = app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    @After
    fun tearDown() = s.stop()

    private fun signIn(vip: Boolean) {
        // A member gets one active subscription row that runs until 2099; a non-member gets an
        // empty list.
        val rows = if (vip) """[{"row_kind":"subscription","service_key":"vipsub","service_name":"会员","status":"active",
            "expires_at":"2099-01-01T00:00:00Z","expires_at_local":"2099-01-01"}]""" else "[]"
        s.start(app, mapOf("GET /v1/entitlements" to { s.json(rows) }), signedInAs = "u-9")
        // Blocks until the sync ends, so the membership is settled before the screen opens.
        runBlocking { AccountManager.syncVip() }
    }

    /**
     * Returns the activity with its fragment; the database is initialised before setup() drives
     * the activity through create, start and resume.
     */
    private fun openScreen(): Pair<VibrateTestActivity, VibrateTestFragment> {
        CalDatabase.init(app)
        val activity = Robolectric.buildActivity(VibrateTestActivity::class.java).setup().get()
        // The screen looks up the membership off the main thread when it resumes.
        s.idleUntil(500) { false }
        return activity to activity.supportFragmentManager.findFragmentById(R.id.vibrate_test_fragment) as VibrateTestFragment
    }

    @Test
    fun anUnpaidUserGetsTheMembershipTipAndNoVibration() {
        signIn(vip = false)
        val (activity, fragment) = openScreen()
        fragment.binding.modeIntervalButton.isChecked = true
        fragment.binding.vibrateTestButton.performClick()
        // Runs the work the click posted to the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        // For a non-member the click leaves a fragment tagged ad in place of any vibration.
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("ad"))
        assertFalse(shadowOf(vibrator).isVibrating)
    }

    @Test
    fun aMemberVibratesInTheChosenIntervalPatternUntilStopped() {
        signIn(vip = true)
        val (_, fragment) = openScreen()
        val b = fragment.binding
        b.modeIntervalButton.isChecked = true
        // Checking interval mode unchecks the sustain button, so only one mode is chosen.
        assertFalse(b.modelSustainButton.isChecked)
        b.vibrateIntervalSettingView.progress = 300
        b.vibrateTestButton.performClick()

        // 200 ms on, then the chosen 300 ms off, repeated from the start.
        assertTrue(shadowOf(vibrator).isVibrating)
        assertArrayEquals(longArrayOf(200, 300), shadowOf(vibrator).pattern)
        assertEquals(0, shadowOf(vibrator).repeat)
        assertEquals("结束震动", b.vibrateTestText.text.toString())
        // The interval setting stays locked while the pattern runs.
        assertFalse(b.vibrateIntervalSettingView.isEnabled)

        // A second click on the same button stops the vibration and restores the label.
        b.vibrateTestButton.performClick()
        assertTrue(shadowOf(vibrator).isCancelled)
        assertEquals("开始震动", b.vibrateTestText.text.toString())
    }

    @Test
    fun leavingTheScreenStopsTheVibration() {
        signIn(vip = true)
        CalDatabase.init(app)
        val controller = Robolectric.buildActivity(VibrateTestActivity::class.java).setup()
        s.idleUntil(500) { false }
        val fragment = controller.get().supportFragmentManager.findFragmentById(R.id.vibrate_test_fragment) as VibrateTestFragment
        fragment.binding.vibrateTestButton.performClick()
        assertTrue(shadowOf(vibrator).isVibrating)

        // Pausing, stopping and destroying the activity must cancel the vibration started above.
        controller.pause().stop().destroy()
        assertTrue(shadowOf(vibrator).isCancelled)
    }
}
