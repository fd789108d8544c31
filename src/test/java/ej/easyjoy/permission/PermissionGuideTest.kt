package ej.easyjoy.permission

import android.app.Application
import android.provider.Settings
import android.view.View
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.floatbutton.CustomAccessibilityService
import ej.easyjoy.wxpay.cn.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowSettings

/** The permission guides: one per device maker, walking init → accessibility → overlay → ... */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionGuideTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        DataShare.init(app)
    }

    @Test
    fun guideIsPickedByTheDeviceMaker() {
        ShadowBuild.setManufacturer("Xiaomi")
        PermissionCheckUtils.startPermissionActivity(app)
        assertEquals(XiaomiPermissionActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        ShadowBuild.setManufacturer("Google")
        PermissionCheckUtils.startPermissionActivity(app)
        assertEquals(PermissionActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun guideWalksFromAccessibilityToOverlayAndOpensItsSettingsPage() {
        DataShare.putValue("permissions_is_new_user", true)
        DataShare.putValue("permission_check_step_key", "init")
        ShadowSettings.setCanDrawOverlays(false)
        // accessibility is on: the walk passes "init" and stops at the overlay step
        Settings.Secure.putInt(app.contentResolver, Settings.Secure.ACCESSIBILITY_ENABLED, 1)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            app.packageName + "/" + CustomAccessibilityService::class.java.name)

        val activity = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        assertEquals("float_show", DataShare.getStringValue("permission_check_step_key"))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.permission_float_show_details_group)!!.visibility)

        activity.findViewById<View>(R.id.permission_float_show_auto_button)!!.performClick()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).nextStartedActivity.action)

        // back from the settings page with the overlay granted: the walk moves on
        ShadowSettings.setCanDrawOverlays(true)
        Robolectric.buildActivity(PermissionActivity::class.java).setup()
        assertEquals("bg_run", DataShare.getStringValue("permission_check_step_key"))
    }
}
