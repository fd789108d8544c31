/*
 * Checks the permission guide under Robolectric: which guide screen the device maker selects, how
 * the step saved in DataShare advances past settings already granted, and what the guide shows at
 * one step. Each test seeds the saved step and the platform settings through shadows before
 * building the activity, because the activity reads them when it is created. The last test also
 * draws the window into a PNG file.
 */
package ej.easyjoy.permission

import android.app.Application
import android.provider.Settings
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowSettings
import java.io.File

/** The permission guides: one per device maker, walking init → accessibility → overlay → ... */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionGuideTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The guide saves its step in DataShare, so it is initialised before every test.
        DataShare.init(app)
    }

    @Test
    fun guideIsPickedByTheDeviceMaker() {
        // The maker string chooses the guide: one maker gets its own screen, and any other maker
        // gets the general one.
        ShadowBuild.setManufacturer("Xiaomi")
        PermissionCheckUtils.startPermissionActivity(app)
        // nextStartedActivity removes the intent it returns, so the second check sees only the
        // second start.
        assertEquals(XiaomiPermissionActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        ShadowBuild.setManufacturer("Google")
        PermissionCheckUtils.startPermissionActivity(app)
        assertEquals(PermissionActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun guideWalksFromAccessibilityToOverlayAndOpensItsSettingsPage() {
        // A new user whose saved step is the first one.
        DataShare.putValue("permissions_is_new_user", true)
        DataShare.putValue("permission_check_step_key", "init")
        // The overlay permission is refused, so the walk has a step to stop at.
        ShadowSettings.setCanDrawOverlays(false)
        // accessibility is on: the walk passes "init" and stops at the overlay step
        Settings.Secure.putInt(app.contentResolver, Settings.Secure.ACCESSIBILITY_ENABLED, 1)
        // The service is listed as package/class, the form this secure setting uses.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            app.packageName + "/" + CustomAccessibilityService::class.java.name)

        val activity = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        // Creating the activity has already moved the saved step past init and accessibility.
        assertEquals("float_show", DataShare.getStringValue("permission_check_step_key"))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.permission_float_show_details_group)!!.visibility)

        // The automatic button opens the system page for the overlay permission.
        activity.findViewById<View>(R.id.permission_float_show_auto_button)!!.performClick()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).nextStartedActivity.action)

        // back from the settings page with the overlay granted: the walk moves on
        ShadowSettings.setCanDrawOverlays(true)
        // A new activity rereads the settings when it is created and saves the next step.
        Robolectric.buildActivity(PermissionActivity::class.java).setup()
        assertEquals("bg_run", DataShare.getStringValue("permission_check_step_key"))
    }

    /** The words a person sees, in screen order. */
    private fun shownTexts(view: View): List<String> = when {
        // isShown checks the view and all its ancestors, so anything hidden at any level adds no
        // words.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        // Children are visited in index order, which the test takes as screen order.
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Native graphics mode makes the decor view really draw into the bitmap below.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun eachStepShowsItsWordsAndTheCurrentOneItsButtons() {
        DataShare.putValue("permissions_is_new_user", true)
        // Starts at bg_run, the step after the overlay step.
        DataShare.putValue("permission_check_step_key", "bg_run")
        ShadowSettings.setCanDrawOverlays(false)
        val controller = Robolectric.buildActivity(PermissionActivity::class.java).setup()
        val root = controller.get().window.decorView
        // The steps passed show their names and the buttons that open their settings (notifications
        // are allowed here: a check mark); background running, the current step, can't be checked,
        // so the note about the steps from here on shows.
        assertEquals(listOf("悬浮球权限设置", "为保证悬浮球正常使用，请按以下步骤依次开启权限。", "查看图文设置教程",
            "开启无障碍服务", "去设置", "打开悬浮窗权限", "自动设置", "手动设置", "开启通知权限",
            "允许后台运行", "自动设置", "手动设置", "锁定应用", "去锁定",
            "以下设置无法自动检测，请按提示设置，点击按钮后进入下一步。"), shownTexts(root))

        // Saved for a look: target/permission-guide.png.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        // Draws the whole window, which setup has already laid out, into the bitmap.
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory; use closes the stream even if compress
        // throws.
        File("target/permission-guide.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Destroyed at the end, so the activity does not outlive the test.
        controller.pause().stop().destroy()
    }
}
