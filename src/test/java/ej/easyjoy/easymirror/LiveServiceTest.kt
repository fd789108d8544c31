/*
 * Feeds synthetic accelerometer events straight into LiveService.onSensorChanged and checks
 * whether the service starts MirrorActivity. The two tests differ only in
 * "mirror_shake_check_open_state" in DataShare. That value is written before the service is
 * created, and shake sends the same four events in both cases.
 */
package ej.easyjoy.easymirror

import android.app.Application
import android.hardware.Sensor
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.easymirror.service.LiveService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveServiceTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)

    private fun shake(service: LiveService) {
        // Four strong swings along X with alternating sign, in quick succession.
        listOf(-15f, 15f, -15f, 15f).forEachIndexed { i, x ->
            service.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(sensor)
                .setValues(floatArrayOf(x, 0f, 9.8f)).setTimestamp(1_000_000L * (i + 1)).build())
        }
    }

    /** While shake-to-open is on, shaking the phone opens the mirror from the foreground service. */
    @Test
    fun shakeOpensTheMirror() {
        DataShare.init(app)
        DataShare.putValue("mirror_shake_check_open_state", true)
        val service = Robolectric.buildService(LiveService::class.java).create().get()
        // create puts the service in the foreground, so a notification is recorded.
        assertNotNull(shadowOf(service).lastForegroundNotification)
        shake(service)
        val started = shadowOf(service).nextStartedActivity
        // nextStartedActivity returns the first start the service recorded, which must be the
        // mirror.
        assertEquals(MirrorActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun shakeDoesNothingWhenSwitchedOff() {
        DataShare.init(app)
        DataShare.putValue("mirror_shake_check_open_state", false)
        val service = Robolectric.buildService(LiveService::class.java).create().get()
        shake(service)
        assertNull(shadowOf(service).nextStartedActivity)
    }
}
