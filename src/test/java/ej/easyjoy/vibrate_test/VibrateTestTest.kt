package ej.easyjoy.vibrate_test

import android.app.Application
import android.content.Context
import android.os.Looper
import android.os.Vibrator
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.db.CalDatabase
import ej.easyjoy.wxpay.cn.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun anUnpaidUserGetsTheMembershipTipAndNoVibration() {
        DataShare.init(app)
        CalDatabase.init(app)
        val activity = Robolectric.buildActivity(VibrateTestActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.vibrate_test_fragment) as VibrateTestFragment
        fragment.binding.modeIntervalButton.isChecked = true
        fragment.binding.vibrateTestButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull(activity.supportFragmentManager.findFragmentByTag("ad"))
        val vibrator = app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        assertFalse(shadowOf(vibrator).isVibrating)
    }
}
