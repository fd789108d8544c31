/*
 * Robolectric tests of the rating and update helpers. Two of them drive NmAppSupport on a bare
 * activity and read the dialog, toast or started activity it leaves behind. The other two exercise
 * RatePrompt with an injected clock and the pure RatePolicy.checkPrompt. setUp re-initialises
 * DataShare, resets NetworkModule and prepares the app-support config before every test, so no
 * state carries over between them.
 */
package app.rating

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.support.NmAppSupport
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.server.AppSupportSetup
import kotlinx.coroutines.MainScope
import network.NetworkModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RatingPromptTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        DataShare.init(app)
        NetworkModule.reset()
        AppSupportSetup.prepare(app)
    }

    /** "Rate us" in the settings / module menu: the rating dialog opens; "feedback" closes it. */
    @Test
    fun rateUsShowsTheRatingDialog() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // MainScope dispatches onto the main looper, so the dialog exists only after the looper
        // below is idled.
        NmAppSupport.requestReview(activity, MainScope())
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val texts = allTexts(dialog.window!!.decorView)
        assertTrue(texts.contains(app.getString(ej.easyjoy.wxpay.cn.R.string.rate_title)))
        // "意见反馈" closes the dialog and, on this channel, opens the app's feedback form.
        clickText(dialog.window!!.decorView, app.getString(ej.easyjoy.wxpay.cn.R.string.rate_feedback))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertEquals(
            "ej.easyjoy.user.UserFeedbackActivity",
            shadowOf(activity).nextStartedActivity.component!!.className,
        )
    }

    /** The update check of About us answers "up to date" on this channel. */
    @Test
    fun updateCheckSaysUpToDate() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var found: Boolean? = null
        NmAppSupport.checkUpdateNow(activity, MainScope()) { found = it }
        shadowOf(Looper.getMainLooper()).idle()
        // false rather than null shows that the callback ran and reported no update.
        assertEquals(false, found)
        assertEquals(app.getString(ej.easyjoy.wxpay.cn.R.string.nm_support_up_to_date), ShadowToast.getTextOfLatestToast())
    }

    /** The automatic prompt waits for the thresholds and asks once per version. */
    @Test
    fun autoPromptFollowsThePolicy() {
        // The clock is the lambda passed below, so raising now moves time for RatePrompt without
        // any waiting.
        var now = 1_000_000_000_000L
        val thresholds = RatePolicy.Thresholds(minInstallDays = 3, minLaunchCount = 2, minActiveDays = 1, minEvents = 0)
        val prompt = RatePrompt(app, "2.1.0", "default", thresholds) { now }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        prompt.clear()
        prompt.clear()
        assertFalse("too soon after install", prompt.maybeShow(activity, 0) {})
        // Four days clears the three-day install minimum, so the same zero-event call now shows
        // the dialog.
        now += 4L * 24 * 60 * 60 * 1000
        assertTrue(prompt.maybeShow(activity, 0) {})
        ShadowDialog.getLatestDialog().dismiss()
        // Same version: never twice.
        now += 40L * 24 * 60 * 60 * 1000
        // Forty more days leaves every time threshold met, so only the record of a prompt for
        // 2.1.0 can block this call.
        assertFalse(prompt.maybeShow(activity, 0) {})
    }

    @Test
    fun policyRevivesARatedUserOnlyAfterAMajorVersion() {
        val day = 24L * 60 * 60 * 1000
        // A user who rated on major version 1, at time 1.
        val rated = RatePolicy.Snapshot(
            firstLaunchMs = 1, launchCount = 20, activeDays = 10, events = 10, promptCount = 1,
            lastPromptMs = 1, lastPromptVersion = "1.0", termination = RatePolicy.Termination.RATED,
            ratedMs = 1, ratedMajor = 1,
        )
        val t = RatePolicy.Thresholds()
        // Major version 1 stays blocked even 200 days on. Major 2 clears the block at 200 days but
        // not yet at 100, so reviving needs both a newer major version and enough elapsed time.
        assertEquals(RatePolicy.BlockReason.TERMINATED, RatePolicy.checkPrompt(rated, 200 * day, "1.9", t))
        assertNull(RatePolicy.checkPrompt(rated, 200 * day, "2.0", t))
        assertEquals(RatePolicy.BlockReason.TERMINATED, RatePolicy.checkPrompt(rated, 100 * day, "2.0", t))
    }

    /**
     * Collects TextView texts depth-first; views that are neither TextView nor ViewGroup
     * contribute nothing.
     */
    private fun allTexts(view: android.view.View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { allTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * A matching TextView counts as found whatever performClick returns, and any() stops the walk
     * at the first match.
     */
    private fun clickText(view: android.view.View, text: String): Boolean = when {
        view is TextView && view.text.toString() == text -> view.performClick().let { true }
        view is android.view.ViewGroup -> (0 until view.childCount).any { clickText(view.getChildAt(it), text) }
        else -> false
    }
}
