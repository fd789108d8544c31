/*
 * Covers the LED marquee screens. LedActivity's fragment edits text and style, stores each change
 * in DataShare and scrolls the preview, while the full-screen show is refused for a non-member.
 * LedShowActivity reads the stored text and speech flag when it starts, speaks once its
 * TextToSpeech reports success, and stops scrolling when paused. Scrolling is checked by advancing
 * the main looper 200 ms of fake time and comparing scrollOffset before and after.
 */
package ej.easyjoy.led

import android.app.Application
import android.graphics.Typeface
import android.os.Looper
import android.speech.tts.TextToSpeech
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.db.CalDatabase
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.LedTextTypePopupLayoutBinding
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowTextToSpeech
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LedMarqueeTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // What the app's start does before any screen: preferences and the user database.
        DataShare.init(app)
        CalDatabase.init(app)
    }

    @Test
    fun typedTextScrollsInTheChosenStyleAndTheShowStaysVipOnly() {
        val activity = Robolectric.buildActivity(LedActivity::class.java).setup().get()
        val fragment = activity.led_fragment as LedFragment
        val b = fragment.binding

        // Setting the edit text must update both the marquee view and the stored content at once,
        // with no idling in between.
        b.textContentView.setText("欢迎光临")
        assertEquals("欢迎光临", b.ledContentView.text)
        assertEquals("欢迎光临", DataShare.getString(LedUtils.LED_TEXT_CONTENT_KEY, ""))

        b.textStyleGroup.performClick()
        // The style chooser is a PopupWindow. Its content view is bound with the generated binding
        // to reach the italic button.
        val popup = shadowOf(app).latestPopupWindow
        LedTextTypePopupLayoutBinding.bind(popup.contentView).italicButton.performClick()
        // The choice must show in three places: the label, the marquee's typeface style and the
        // stored style key.
        assertEquals("斜体", b.textStyleView.text.toString())
        assertEquals(Typeface.ITALIC, b.ledContentView.textTypeface.style)
        assertEquals(LedUtils.LED_TEXT_STYLE_ITALIC, DataShare.getValue(LedUtils.LED_TEXT_STYLE_KEY, 1))

        val before = b.ledContentView.scrollOffset
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        assertTrue(b.ledContentView.scrollOffset > before)

        // Not a member: the full-screen show is refused with the membership tip.
        b.showButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("ad") != null)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun showScreenScrollsAndSpeaksTheText() {
        // Text and speech flag are stored before the activity is built, because the show screen
        // picks them up while it is being set up.
        DataShare.putValue(LedUtils.LED_TEXT_CONTENT_KEY, "前方施工")
        DataShare.putValue(LedUtils.LED_SPEECH_STATE_KEY, true)
        val activity = Robolectric.buildActivity(LedShowActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("前方施工", activity.binding.ledContentView.text)
        // The speech engine reports that it is ready; the screen then speaks its text.
        val tts = ShadowTextToSpeech.getLastTextToSpeechInstance()
        // Calling the captured init listener with SUCCESS plays the engine finishing its startup.
        // The last spoken text must then be the stored text.
        shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals("前方施工", shadowOf(tts).lastSpokenText)

        // The pause control stops the scrolling.
        val before = activity.binding.ledContentView.scrollOffset
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        assertTrue(activity.binding.ledContentView.scrollOffset > before)
        activity.binding.hPlayButton.performClick()
        assertTrue(activity.binding.ledContentView.pauseScroll)
        val paused = activity.binding.ledContentView.scrollOffset
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        // A delta of 0 requires the offset to stay exactly the same while another 200 ms pass
        // after the pause.
        assertEquals(paused, activity.binding.ledContentView.scrollOffset, 0f)
    }
}
