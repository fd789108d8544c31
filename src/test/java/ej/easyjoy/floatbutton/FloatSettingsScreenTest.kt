/*
 * Robolectric tests drive the float-ball settings screen against the fake account server in
 * AccountTestServer. Each test sets sign-in and VIP state, then overlay and accessibility
 * settings, and only then builds the activity and clicks its views. Results are checked in
 * DataShare values, in dialogs found by fragment tag, in pinned shortcuts and started activities,
 * and in the windows the accessibility service has added, read through the shadow window manager.
 * The shared server is stopped after every test.
 */
package ej.easyjoy.floatbutton

import android.accessibilityservice.AccessibilityService
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.RadioButton
import android.widget.SeekBar
import com.google.gson.Gson
import ej.easyjoy.wxpay.cn.R
import android.content.pm.ShortcutManager
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import ej.easyjoy.account.AccountManager
import ej.easyjoy.account.AccountTestServer
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.permission.PermissionActivity
import ej.easyjoy.permission.PermissionTipsFragment
import ej.easyjoy.user.UserSettingsTipsDialogFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

/**
 * The float-ball settings screen (FloatSettingsActivity hosting FloatHomeFragment): the on/off
 * switch is a VIP feature and needs the overlay and accessibility permissions.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FloatSettingsScreenTest {
    /**
     * Robolectric's application serves as the context for the fake server, the secure settings and
     * the shortcut manager.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The server is a single shared object, so state started by one test lives on until tearDown
     * stops it.
     */
    private val s = AccountTestServer

    @After
    fun tearDown() = s.stop()

    /**
     * A VIP user gets one active subscription row that expires far in the future, and any other
     * user gets an empty array. syncVip runs to completion under runBlocking, so VIP status is
     * settled before the screen opens.
     */
    private fun signIn(vip: Boolean) {
        val rows = if (vip) """[{"row_kind":"subscription","service_key":"vipsub","service_name":"会员","status":"active",
            "expires_at":"2099-01-01T00:00:00Z","expires_at_local":"2099-01-01"}]""" else "[]"
        s.start(app, mapOf("GET /v1/entitlements" to { s.json(rows) }), signedInAs = "u-9")
        runBlocking { AccountManager.syncVip() }
    }

    /**
     * setup() takes the activity through create, start and resume. single() fails unless exactly
     * one FloatHomeFragment is attached. The predicate is never true, so the idle call runs to its
     * limit and gives pending work time to finish.
     */
    private fun openScreen(): FloatHomeFragment {
        val activity = Robolectric.buildActivity(FloatSettingsActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<FloatHomeFragment>().single()
        s.idleUntil(500) { false }
        return fragment
    }

    /**
     * Both secure settings are written, the enabled flag and the service list naming this
     * package's CustomAccessibilityService. Turning it off writes 0 and an empty list.
     */
    private fun accessibility(on: Boolean) {
        Settings.Secure.putInt(app.contentResolver, Settings.Secure.ACCESSIBILITY_ENABLED, if (on) 1 else 0)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            if (on) app.packageName + "/" + CustomAccessibilityService::class.java.name else "")
    }

    @Test
    fun unpaidUserCannotSwitchTheBallOn() {
        signIn(vip = false)
        ShadowSettings.setCanDrawOverlays(true)
        accessibility(true)
        val fragment = openScreen()
        fragment.binding.floatStateGroup.performClick()
        s.idleUntil(500) { false }
        assertFalse(fragment.binding.floatStateCheck.isChecked)
        assertEquals(0, DataShare.getValue(IntentExtras.STATE_FLOAT_OPEN))
        assertTrue(fragment.requireActivity().supportFragmentManager.findFragmentByTag("ad") is UserSettingsTipsDialogFragment)
    }

    @Test
    fun withoutAccessibilityTheSwitchLeadsToThePermissionGuide() {
        signIn(vip = true)
        ShadowSettings.setCanDrawOverlays(true)
        accessibility(false)
        ShadowBuild.setManufacturer("Google")
        val fragment = openScreen()
        fragment.binding.floatStateGroup.performClick()
        s.idleUntil(500) { false }
        assertFalse(fragment.binding.floatStateCheck.isChecked)
        val dialog = fragment.requireActivity().supportFragmentManager.findFragmentByTag("permission") as PermissionTipsFragment
        // Confirming the dialog is expected to start PermissionActivity, which is read from the
        // shadow's queue of started activities.
        dialog.requireView().findViewById<View>(ej.easyjoy.wxpay.cn.R.id.confirm_button)!!.performClick()
        assertEquals(PermissionActivity::class.java.name,
            shadowOf(fragment.requireActivity()).nextStartedActivity.component!!.className)
    }

    @Test
    fun vipUserWithPermissionsSwitchesTheBallOnAndOff() {
        signIn(vip = true)
        ShadowSettings.setCanDrawOverlays(true)
        accessibility(true)
        // setupService does not connect the service. onServiceConnected is protected, so it is
        // called through reflection.
        val service = Robolectric.setupService(CustomAccessibilityService::class.java)
        AccessibilityService::class.java.getDeclaredMethod("onServiceConnected").apply { isAccessible = true }.invoke(service)
        // The lambda reads the window list again on each call, so later checks see windows added
        // or removed since.
        val windows = { Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(Context.WINDOW_SERVICE)).views }

        val fragment = openScreen()
        fragment.binding.floatStateGroup.performClick()
        s.idleUntil(500) { false }
        assertTrue(fragment.binding.floatStateCheck.isChecked)
        // Exactly one ImageView window must exist, and it must be added as an accessibility
        // overlay.
        val ball = windows().filterIsInstance<ImageView>().single()
        assertEquals(WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY, (ball.layoutParams as WindowManager.LayoutParams).type)

        // A second click turns the ball off, which resets the stored state and removes the
        // ImageView window.
        fragment.binding.floatStateGroup.performClick()
        s.idleUntil(500) { false }
        assertEquals(0, DataShare.getValue(IntentExtras.STATE_FLOAT_OPEN))
        assertTrue(windows().none { it is ImageView })
    }

    @Test
    fun lockScreenShortcutIsPinned() {
        signIn(vip = false)
        val fragment = openScreen()
        fragment.binding.createShortcutLayout.performClick()
        val shortcuts = app.getSystemService(ShortcutManager::class.java).pinnedShortcuts
        assertEquals(listOf("锁屏"), shortcuts.map { it.shortLabel.toString() })
        assertEquals(ShortCutActivity::class.java.name, shortcuts.single().intent!!.component!!.className)
    }

    @Test
    fun shapeColourAndSizeChosenOnTheScreenChangeTheBall() {
        signIn(vip = true)
        ShadowSettings.setCanDrawOverlays(true)
        accessibility(true)
        val service = Robolectric.setupService(CustomAccessibilityService::class.java)
        AccessibilityService::class.java.getDeclaredMethod("onServiceConnected").apply { isAccessible = true }.invoke(service)
        val windows = { Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(Context.WINDOW_SERVICE)).views }
        val fragment = openScreen()
        fragment.binding.floatStateGroup.performClick()
        s.idleUntil(500) { false }
        val ball = windows().filterIsInstance<ImageView>().single()

        val screen = fragment.requireView()
        screen.findViewById<RadioButton>(R.id.float_shape_3_button)!!.performClick()
        screen.findViewById<RadioButton>(R.id.float_color_5_button)!!.performClick()
        screen.findViewById<SeekBar>(R.id.float_size_process_view)!!.progress = 100
        s.idleUntil(500) { false }
        assertEquals(R.drawable.float_button_center_3_5, shadowOf(ball.drawable).createdFromResId)
        assertEquals(Constants.getFloatCenterSize(app, 100), (ball.layoutParams as WindowManager.LayoutParams).width)
    }

    @Test
    fun cancellingTheLongPressDialogKeepsASavedNone() {
        signIn(vip = false)
        val fragment = openScreen()
        DataShare.putValue(IntentExtras.FLOAT_BUTTON_LONG_PRESS_MODEL, 0)
        val dialog = DoubleClickSettingsFragment()
        dialog.show(fragment.requireActivity().supportFragmentManager, "double")
        s.idleUntil(200) { false }
        dialog.binding.cancelButton.performClick()
        assertEquals(0, DataShare.getValue(IntentExtras.FLOAT_BUTTON_LONG_PRESS_MODEL, -1))
    }

    @Test
    fun buttonChosenForAMenuSlotIsSavedAndShownInTheBallMenu() {
        signIn(vip = false)
        val fragment = openScreen()
        val preview = fragment.requireView().findViewById<CircleMenuLayout>(R.id.menu_layout)!!
        preview.getChildAt(0).performClick()
        s.idleUntil(500) { false }
        val chooser = fragment.requireActivity().supportFragmentManager.findFragmentByTag("float_style") as FloatShowStyleButtonChooseDialogFragment
        val common = chooser.binding.commonRecyclerView
        // This idle call waits until the adapter has items and returns whether that happened.
        assertTrue(s.idleUntil { (common.adapter?.itemCount ?: 0) > 0 })
        // RecyclerView creates view holders only during layout, so without measure and layout,
        // findViewHolderForAdapterPosition would return null.
        common.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        common.layout(0, 0, 1080, 1920)
        // The calculator's position is looked up in the adapter's list, not assumed.
        val position = (common.adapter as FloatShowStyleButtonAdapter).currentList.indexOfFirst { it.type == FloatButtonUtils.FLOAT_CAL }
        common.findViewHolderForAdapterPosition(position)!!.itemView.performClick()

        // The models are stored as a JSON array, and slot 0 must now hold FLOAT_CAL.
        val saved = Gson().fromJson(DataShare.getStringValue(IntentExtras.FLOAT_BUTTON_MODEL_KEY), Array<FloatButtonModel>::class.java)
        assertEquals(FloatButtonUtils.FLOAT_CAL, saved[0].type)

        // the ball's menu shows the saved slot
        ShadowSettings.setCanDrawOverlays(true)
        val service = Robolectric.setupService(CustomAccessibilityService::class.java)
        AccessibilityService::class.java.getDeclaredMethod("onServiceConnected").apply { isAccessible = true }.invoke(service)
        val windows = { Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(Context.WINDOW_SERVICE)).views }
        // The ball is marked open and the click listener key is set to 0 before the service
        // handles the open action.
        DataShare.putValue(IntentExtras.STATE_FLOAT_OPEN, 1)
        DataShare.putValue(IntentExtras.FLOAT_BUTTON_CLICK_SIMPLE_LISTENER_KEY, 0)
        service.handleAction(Intent(IntentExtras.ACTION_FLOAT_WINDOW_OPEN))
        val ball = windows().filterIsInstance<ImageView>().single()
        // DOWN and UP at the same time and point (5, 5) form a tap with zero duration.
        val now = SystemClock.uptimeMillis()
        ball.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        ball.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5f, 5f, 0))
        s.idleUntil(200) { false }
        // After the tap, one FloatWindowView window must exist, and the first child of its menu
        // must describe the calculator button.
        val menu = windows().filterIsInstance<FloatWindowView>().single().findViewById<CircleMenuLayout>(R.id.menu_layout)!!
        assertEquals("悬浮计算器", menu.getChildAt(0).contentDescription)
    }
}
