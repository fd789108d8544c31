/*
 * Drives the app's ad entry points under Robolectric and checks that each screen or listener moves
 * on when no ad fills. setUp wipes the "data" preferences and initialises the QQ SDK, so every
 * test starts inside the first-day gate, and allowAds opens that gate by backdating first_ad_time.
 * Each test then calls an AdManager method or builds a screen, drains the main looper and checks
 * the Recorder's events, the container children and the activity state.
 */
package ej.easyjoy.common.newAd

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import ej.easyjoy.cal.activity.CalAdActivity
import ej.easyjoy.cal.activity.SplashActivity
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.wxpay.cn.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/**
 * The ad path AdManager → AdManager2 → GdtAdProvider with the SDK stand-ins, which never fill a
 * slot: every screen must go on without an ad.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdPathTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The ad gate reads and writes this same preferences file, so tests set and check
     * first_ad_time and ad_hide_state here directly.
     */
    private val prefs = app.getSharedPreferences("data", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        DataShare.init(app)
        // commit writes synchronously, so the wipe is finished before the SDK init and before any
        // test step reads the preferences.
        prefs.edit().clear().commit()
        AdManager.instance.initQQAdSdk(app, "test-app")
        idle()
    }

    /**
     * idle runs every task already queued on the main looper, so callbacks and finishes posted
     * there have happened before the asserts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Installed more than a day ago, no VIP ad-hide: ads are asked for. */
    private fun allowAds() {
        // 2L * 24 * 60 * 60 * 1000 = 172,800,000 ms, which is two days back and so past the
        // one-day gate.
        prefs.edit().putLong("first_ad_time", System.currentTimeMillis() - 2L * 24 * 60 * 60 * 1000).commit()
    }

    private class Recorder : AdListener() {
        /**
         * Tests compare the whole list, so an extra or repeated callback, such as a load before
         * the error, fails them.
         */
        val events = mutableListOf<String>()
        override fun adShow() { events += "show" }
        override fun adClose() { events += "close" }
        override fun adError(error: String?) { events += "error" }
        override fun adLoad() { events += "load" }
    }

    /** Screen-unlock splash: no ad comes, so the splash screen closes by itself. */
    @Test
    fun splashScreenGoesOnWhenNoAdComes() {
        allowAds()
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        // Finishing shows that the splash closed itself once the looper had drained.
        assertTrue(activity.isFinishing)
    }

    /** "发现精彩" page: native slots stay empty and the banner strip is hidden. */
    @Test
    fun calAdPageShowsNoAdAndHidesTheBanner() {
        allowAds()
        val activity = Robolectric.buildActivity(CalAdActivity::class.java).setup().get()
        idle()
        assertEquals(0, activity.findViewById<LinearLayout>(R.id.ad_view_1)!!.childCount)
        assertEquals(View.GONE, activity.findViewById<LinearLayout>(R.id.banner_group)!!.visibility)
        assertFalse(activity.isFinishing)
    }

    /** Error interstitial in the calculators: the request is made, nothing is shown. */
    @Test
    fun interstitialReportsNoAdAndShowsNothing() {
        allowAds()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val recorder = Recorder()
        val ad = AdManager.instance.showQQInterstitialAd(activity, "slot", recorder)
        idle()
        // The call returns an ad object even though nothing fills; exactly one error reaches the
        // listener and no activity is started.
        assertNotNull(ad)
        assertEquals(listOf("error"), recorder.events)
        assertNull(shadowOf(activity).nextStartedActivity)
        ad!!.releaseInterstitialAD()
    }

    /** First day after the first check: no ad is asked for; the next day it is. */
    @Test
    fun firstDayGateAsksForNoAd() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = FrameLayout(activity)
        // Without allowAds there is no first_ad_time yet, so the first call returns null, stamps
        // the current time and adds nothing to the container.
        assertNull(AdManager.instance.showQQBannerAd(activity, container, "slot", Recorder()))
        assertTrue(prefs.getLong("first_ad_time", 0L) > 0L)
        assertEquals(0, container.childCount)

        allowAds()
        // Once the stamp is two days old, the same call goes through and returns an ad object.
        assertNotNull(AdManager.instance.showQQBannerAd(activity, container, "slot", Recorder()))
    }

    /** VIP ad-hide switch: no ad is asked for, even after the first day. */
    @Test
    fun adHideSwitchAsksForNoAd() {
        allowAds()
        prefs.edit().putBoolean("ad_hide_state", true).commit()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val recorder = Recorder()
        // ad_hide_state overrides the two-day-old stamp, so null comes back.
        assertNull(AdManager.instance.showQQNativeAd(activity, FrameLayout(activity), "slot", recorder))
        // Native and splash tell the caller at once so that it moves on.
        assertEquals(listOf("error"), recorder.events)
    }

    /** GroMore splash at start (LogoActivity): the listener hears "no ad" and nothing is added. */
    @Test
    fun groMoreSplashAndBannerReportNoAd() {
        allowAds()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val splashContainer = FrameLayout(activity)
        val bannerContainer = FrameLayout(activity)
        val splash = Recorder()
        val banner = Recorder()
        val splashAd = AdManager.instance.showGMSplashAd(activity, splashContainer, "gm", "pangle", "code", splash)
        AdManager.instance.showGMBannerAd(activity, bannerContainer, "gm", banner)
        idle()
        // Each listener hears a single error, and the sum of zero shows that neither container got
        // a child.
        assertEquals(listOf("error"), splash.events)
        assertEquals(listOf("error"), banner.events)
        assertEquals(0, splashContainer.childCount + bannerContainer.childCount)
        // The splash call still returned an object, and it is released here.
        splashAd!!.releaseAd()
    }
}
