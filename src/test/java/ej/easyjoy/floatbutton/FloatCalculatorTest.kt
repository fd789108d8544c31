/*
 * Walks the floating calculator end to end inside one test. The ball is opened through
 * handleAction instead of a broadcast, then tapped to show its circle menu, and the calculator
 * item is clicked to add the calculator window. Keys are clicked one at a time with the looper
 * idled after each, the corner is dragged to resize, and the close button must remove that exact
 * window. The qualifier fixes a 411×891 dp screen at xxhdpi, a factor of 3, so the drag
 * coordinates fall on a 1233×2673 px display.
 */
package ej.easyjoy.floatbutton

import android.accessibilityservice.AccessibilityService
import android.app.Application
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.Gson
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.wxpay.cn.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

/** The floating calculator, opened from the ball's menu: 7×8 = 56, resize by its corner, close. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp-xxhdpi")
class FloatCalculatorTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Each event is dispatched and the looper drained straight after, so down, move and up can be
     * sent in sequence with each step's handler work finished.
     */
    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
        idle()
    }

    @Test
    fun opensFromTheMenuCalculatesResizesAndCloses() {
        DataShare.init(app)
        ShadowSettings.setCanDrawOverlays(true)
        val service = Robolectric.setupService(CustomAccessibilityService::class.java)
        AccessibilityService::class.java.getDeclaredMethod("onServiceConnected").apply { isAccessible = true }.invoke(service)
        val windows = { Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(Context.WINDOW_SERVICE)).views }

        DataShare.putString(IntentExtras.FLOAT_BUTTON_MODEL_KEY, Gson().toJson(listOf(
            FloatButtonModel(FloatButtonUtils.FLOAT_CAL, 0, 0, false, "悬浮计算器", null))))
        DataShare.putValue(IntentExtras.FLOAT_BUTTON_CLICK_SIMPLE_LISTENER_KEY, 0)
        DataShare.putValue(IntentExtras.STATE_FLOAT_OPEN, 1)
        // Calling handleAction directly skips registering and delivering a broadcast. The open
        // state is stored just before, as the settings switch would store it.
        service.handleAction(android.content.Intent(IntentExtras.ACTION_FLOAT_WINDOW_OPEN))
        val ball = windows().filterIsInstance<ImageView>().single()
        touch(ball, MotionEvent.ACTION_DOWN, 10f, 10f)
        touch(ball, MotionEvent.ACTION_UP, 10f, 10f)
        val circle = windows().filterIsInstance<FloatWindowView>().single().findViewById<CircleMenuLayout>(R.id.menu_layout)!!
        (0 until circle.childCount).map { circle.getChildAt(it) }.first { it.contentDescription == "悬浮计算器" }.performClick()
        idle()

        // The calculator window is found as the only overlay that contains the close button, which
        // tells it apart from the ball and menu windows.
        val calculator = windows().single { it.findViewById<View>(R.id.float_cal_close_button) != null }
        for (key in listOf(R.id.seven, R.id.mul, R.id.eight, R.id.equal)) {
            calculator.findViewById<View>(key)!!.performClick()
            idle()
        }
        // Input text and result text are joined, so the check passes whether 56 ends up in the
        // input line or the result line.
        val shown = calculator.findViewById<TextView>(R.id.input)!!.text.toString() +
                calculator.findViewById<TextView>(R.id.result_view)!!.text.toString()
        assertTrue(shown, shown.contains("56"))

        // dragging the corner 100 px right and 200 px down grows the window by that much
        val params = calculator.layoutParams as WindowManager.LayoutParams
        val width = params.width
        val corner = calculator.findViewById<View>(R.id.resize_button)!!
        // Down at (1000, 1500) and move to (1100, 1700) give dx 100 and dy 200. Only the width is
        // asserted, and it must grow by exactly dx.
        touch(corner, MotionEvent.ACTION_DOWN, 1000f, 1500f)
        touch(corner, MotionEvent.ACTION_MOVE, 1100f, 1700f)
        touch(corner, MotionEvent.ACTION_UP, 1100f, 1700f)
        assertEquals(width + 100, (calculator.layoutParams as WindowManager.LayoutParams).width)

        calculator.findViewById<View>(R.id.float_cal_close_button)!!.performClick()
        idle()
        // The identity check confirms that this particular view, not merely some window, was
        // removed from the window manager.
        assertTrue(windows().none { it === calculator })
    }
}
