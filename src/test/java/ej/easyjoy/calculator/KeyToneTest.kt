/*
 * Checks key sounds through the SoundPool that SoundPlayManager holds. The test reads that pool by
 * reflection and wraps it in a Robolectric shadow to ask which clips played. It switches the sound
 * mode through the key-tone dialog opened from the calculator menu. The mode chosen there is kept
 * in DataShare under "cal_sound_mode" and governs what later key presses play.
 */
package ej.easyjoy.calculator

import android.media.SoundPool
import android.view.View
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.cal.constant.SoundPlayManager
import ej.easyjoy.main.KeyToneSettingsFragment
import ej.easyjoy.titlebar.CustomTitleBar
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.FragmentKeyToneSettingsBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Job 5: the key-tone dialog of the calculator menu picks silent (1), music keys (2) or voice (3);
 * with voice, keys are spoken and "=" reads the result out (sounds are placeholder clips).
 */
@RunWith(RobolectricTestRunner::class)
class KeyToneTest {

    /**
     * Reads the private mSoundPlayer field of the singleton, so renaming that field breaks the
     * test.
     */
    private fun soundPool(): SoundPool {
        val field = SoundPlayManager::class.java.getDeclaredField("mSoundPlayer")
        field.isAccessible = true
        return field.get(SoundPlayManager.getInstance()) as SoundPool
    }

    @Test
    fun voiceModeSpeaksKeysAndTheResult() {
        val cal = CalculatorScreen()
        val pool = shadowOf(soundPool())
        // Reports one clip as loaded, which runs the pool's load-complete callback.
        pool.notifyResourceLoaded(R.raw.zero, true)

        cal.press("1", "=")
        assertFalse(pool.wasResourcePlayed(R.raw.one))          // default: silent

        cal.main.findViewById<CustomTitleBar>(R.id.main_title_bar)!!.binding.leftButton.performClick()
        cal.main.calMenuPop!!.contentView.findViewById<View>(R.id.key_tone_settings_view)!!.performClick()
        ShadowLooper.idleMainLooper()
        // single fails if the dialog is missing or attached twice.
        val dialog = cal.main.supportFragmentManager.fragments.filterIsInstance<KeyToneSettingsFragment>().single()
        val b = FragmentKeyToneSettingsBinding.bind(dialog.requireView())
        b.settingView3.performClick()
        // Confirm stores the chosen row's mode; the third row stores 3.
        b.confirmButton.performClick()
        assertEquals(3, DataShare.getValue("cal_sound_mode"))

        cal.press("C", "1", "2", "=")
        // Five seconds of looper time let delayed clips play before the checks.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertTrue(pool.wasResourcePlayed(R.raw.one))
        assertTrue(pool.wasResourcePlayed(R.raw.equal))
        assertTrue(pool.wasResourcePlayed(R.raw.shi))          // "十二"
    }
}
