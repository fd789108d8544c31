/*
 * Checks that LevelActivity turns accelerometer and magnetic-field readings into per-axis tilt
 * text. Both sensors are registered before the activity starts, one event of each is sent, and the
 * x and y labels are compared with fixed strings. The second test repeats the first under a German
 * locale, so the angle text must keep the dot as its decimal mark there too.
 */
package ej.easyjoy.gradienter

import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.widget.TextView
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.wxpay.cn.R
import org.junit.Assert.assertEquals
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
class LevelTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun showsTheTiltFromTheSensors() {
        DataShare.init(app)
        val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        val compass = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD)
        shadowOf(sensors).addSensor(accelerometer)
        shadowOf(sensors).addSensor(compass)
        val activity = Robolectric.buildActivity(LevelActivity::class.java).setup().get()

        // Gravity half along y: the top edge is lifted by 30°, the sides are level.
        shadowOf(sensors).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(compass).setValues(floatArrayOf(0f, 20f, -40f)).build())
        // 4.905 is half of 9.81, and 8.496 is 9.81·cos 30°. The vector therefore has length g and
        // leans asin(0.5) = 30° along y, with no x component.
        shadowOf(sensors).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(floatArrayOf(0f, 4.905f, 8.496f)).build())

        assertEquals("0.0°", activity.findViewById<TextView>(R.id.level_text_x).text.toString())
        assertEquals("30.0°", activity.findViewById<TextView>(R.id.level_text_y).text.toString())
    }

    @Test
    @Config(qualifiers = "de-rDE")
    fun showsTheTiltWhereTheLocaleUsesADecimalComma() {
        showsTheTiltFromTheSensors()
    }
}
