/*
 * Drives CustomAccessibilityService under Robolectric the way the platform and the app would. Each
 * test seeds preferences in DataShare, switches the ball on through the open broadcast, then
 * touches the overlay views held by the shadow window manager. It then asserts on global actions,
 * torch state, keyguard state or menu contents. setUp must run first: DataShare has to be
 * initialised before any putValue, and overlay drawing has to be allowed before the service adds
 * windows. Every broadcast and tap is followed by idling the main looper, so queued handler work
 * has run before an assertion reads its result.
 */
package ej.easyjoy.floatbutton

import android.accessibilityservice.AccessibilityService
import android.app.Application
import android.app.KeyguardManager
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import com.google.gson.Gson
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.wxpay.cn.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadow.api.Shadow
import java.time.Duration

/**
 * The floating ball: CustomAccessibilityService receives the app's broadcasts, draws the ball
 * (FloatWindowMenu) and its menu (FloatWindowView) as overlay windows and performs the actions.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FloatBallTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var service: CustomAccessibilityService

    @Before
    fun setUp() {
        DataShare.init(app)
        ShadowSettings.setCanDrawOverlays(true)
        // setupService creates the service. onServiceConnected is protected, so it is reached by
        // reflection, and only after the service object exists.
        service = Robolectric.setupService(CustomAccessibilityService::class.java)
        // the system binds the service once the user turns it on in the accessibility settings
        AccessibilityService::class.java.getDeclaredMethod("onServiceConnected").apply { isAccessible = true }.invoke(service)
    }

    /**
     * Sends the broadcast and drains the main looper, so the service's receiver, and anything it
     * posts without delay, has run before the caller continues.
     */
    private fun send(action: String) {
        app.sendBroadcast(Intent(action))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Every view currently added through the service's window manager, in the order added. Tests
     * pick the ball and the menu out of it by type.
     */
    private fun windows(): List<View> =
        Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(Context.WINDOW_SERVICE)).views

    /** Switches the ball on as the settings switch does: state stored, then the open broadcast. */
    private fun openBall(): ImageView {
        DataShare.putValue(IntentExtras.STATE_FLOAT_OPEN, 1)
        send(IntentExtras.ACTION_FLOAT_WINDOW_OPEN)
        // single() throws unless exactly one ImageView overlay exists, so a missing or duplicated
        // ball fails the test here rather than later.
        return windows().filterIsInstance<ImageView>().single()
    }

    private fun touch(view: View, action: Int) {
        val now = SystemClock.uptimeMillis()
        // Down time and event time are both the current uptime, so a down followed at once by an
        // up is a press of zero duration at point (10, 10) of the view.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10f, 10f, 0))
    }

    private fun tap(view: View) {
        touch(view, MotionEvent.ACTION_DOWN)
        touch(view, MotionEvent.ACTION_UP)
        // Idling after the up lets click handling that the view posted run before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun tapPerformsTheChosenGlobalAction() {
        // The assertion expects exactly one global action. That shows the tap fired once and did
        // not also trigger a long-press path.
        DataShare.putValue(IntentExtras.FLOAT_BUTTON_CLICK_SIMPLE_LISTENER_KEY, 2) // back
        tap(openBall())
        assertEquals(listOf(AccessibilityService.GLOBAL_ACTION_BACK), shadowOf(service).globalActionsPerformed)
    }

    @Test
    fun tapStillActsAfterTheBallRestsMidScreen() {
        DataShare.putValue(IntentExtras.FLOAT_BUTTON_CLICK_SIMPLE_LISTENER_KEY, 2) // back
        // The start location 100, 200 keeps the ball off the screen edges, and the hide option is
        // enabled. Idling 3 s of fake time then lets any delayed change to the ball run before the
        // tap must still reach the back action.
        DataShare.putValue(IntentExtras.FLOAT_START_LOCATION_X, 100)
        DataShare.putValue(IntentExtras.FLOAT_START_LOCATION_Y, 200)
        DataShare.putValue(IntentExtras.STATE_FLOAT_HIDE_OPEN, 1)
        val ball = openBall()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        tap(ball)
        assertEquals(listOf(AccessibilityService.GLOBAL_ACTION_BACK), shadowOf(service).globalActionsPerformed)
    }

    @Test
    fun longPressLocksThroughDeviceAdmin() {
        // LockReceiver is registered as the active device admin on the shadow policy manager, so a
        // lock request made through DevicePolicyManager can take effect.
        val admin = ComponentName(app, LockReceiver::class.java)
        val dpm = app.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        shadowOf(dpm).setActiveAdmin(admin)
        DataShare.putValue(IntentExtras.FLOAT_BUTTON_CLICK_LONG_LISTENER_KEY, 4) // lock
        val ball = openBall()
        // Only a down is sent, and 600 ms of fake time pass with no up. The keyguard can therefore
        // end up locked only through the long-press path.
        touch(ball, MotionEvent.ACTION_DOWN)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val keyguard = app.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        assertTrue(keyguard.isKeyguardLocked)
    }

    @Test
    fun flashlightActionTogglesTheTorch() {
        // A single camera "0" that advertises a flash is registered, giving the torch toggle a
        // camera to switch. openBall runs first so the service has its ball up before the
        // broadcasts.
        val cameraManager = app.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(cameraManager).addCamera("0", characteristics)
        openBall()

        // Two identical broadcasts expect on and then off, so the action toggles the torch rather
        // than setting a fixed state.
        send(IntentExtras.ACTION_CLICK_FLASHLIGHT)
        assertTrue(shadowOf(cameraManager).getTorchMode("0"))
        send(IntentExtras.ACTION_CLICK_FLASHLIGHT)
        assertFalse(shadowOf(cameraManager).getTorchMode("0"))
    }

    @Test
    fun screenshotActionTakesAScreenshot() {
        // No stored preference is set. The broadcast alone must map to the screenshot global
        // action.
        openBall()
        send(IntentExtras.ACTION_TAKE_SCREENSHOT)
        assertEquals(listOf(AccessibilityService.GLOBAL_ACTION_TAKE_SCREENSHOT), shadowOf(service).globalActionsPerformed)
    }

    @Test
    fun tapOpensTheMenuWithTheSavedButtons() {
        // The models are serialised with Gson under the model key, the form the menu reads back,
        // and in the order the items are expected to appear.
        val saved = arrayListOf(
            FloatButtonModel(FloatButtonUtils.HOME, R.drawable.float_button_home, R.drawable.float_button_home_icon_dark, false, "桌面", null),
            FloatButtonModel(FloatButtonUtils.FLOAT_CAL, 0, 0, false, "悬浮计算器", null)
        )
        DataShare.putString(IntentExtras.FLOAT_BUTTON_MODEL_KEY, Gson().toJson(saved))
        DataShare.putValue(IntentExtras.FLOAT_BUTTON_CLICK_SIMPLE_LISTENER_KEY, 0) // menu
        DataShare.putValue(IntentExtras.STATE_FLOAT_DISPLAY_MODEL, 0) // circle
        tap(openBall())

        val menu = windows().filterIsInstance<FloatWindowView>().single()
        val circle = menu.findViewById<CircleMenuLayout>(R.id.menu_layout)!!
        // Only children carrying a content description count as items, so other children of the
        // circle layout are ignored and the labels must come out in the saved order.
        val items = (0 until circle.childCount).map { circle.getChildAt(it) }.filter { it.contentDescription != null }
        assertEquals(listOf("桌面", "悬浮计算器"), items.map { it.contentDescription.toString() })

        // the home item performs the home action and closes the menu
        items[0].performClick()
        // Idling lets the click's work run. A list holding only HOME also shows that the tap which
        // opened the menu performed no global action itself.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(AccessibilityService.GLOBAL_ACTION_HOME), shadowOf(service).globalActionsPerformed)
    }
}
