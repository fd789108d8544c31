/*
 * Drives the mirror screen under Robolectric with a faked front camera and accelerometer. setUp
 * grants CAMERA and registers the camera info and the sensor before any activity exists. open then
 * builds MirrorActivity with the is_vip extra and gives its MirrorOne view a SurfaceTexture, which
 * makes it open the camera. Tests reach that camera through the private mCamera field. They check
 * preview state, camera parameters, started intents and services, toasts and DataShare flags,
 * idling the main looper after actions whose effects are posted.
 */
package ej.easyjoy.easymirror

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.provider.Settings
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.easymirror.service.LiveService
import ej.easyjoy.floatbutton.CustomAccessibilityService
import ej.easyjoy.permission.PermissionActivity
import ej.easyjoy.easymirror.view.MirrorFrameLayout
import ej.easyjoy.easymirror.view.MirrorOne
import ej.easyjoy.easymirror.view.SlideRightMenuLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MirrorActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        DataShare.init(app)
        // Granted in setUp because open builds and resumes the activity at once.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val front = Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT }
        // Registered under id CAMERA_FACING_FRONT, so getLastOpenedCameraId can be compared with
        // that same constant.
        ShadowCamera.addCameraInfo(Camera.CameraInfo.CAMERA_FACING_FRONT, front)
        val sensorManager = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Adds an accelerometer, so the screen finds one when it asks the sensor manager.
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
    }

    /**
     * setup() takes the activity through create, start and resume. The surface is then reported as
     * 720 by 1280.
     */
    private fun open(vip: Boolean = false): MirrorActivity {
        val intent = Intent(app, MirrorActivity::class.java).putExtra("is_vip", vip)
        val activity = Robolectric.buildActivity(MirrorActivity::class.java, intent).setup().get()
        // The preview surface appears: MirrorOne opens the front camera on it.
        mirror(activity).onSurfaceTextureAvailable(SurfaceTexture(0), 720, 1280)
        idle()
        return activity
    }

    /**
     * Takes MirrorOne to be the first child of mirror_layout; the cast throws otherwise.
     */
    private fun mirror(activity: Activity): MirrorOne =
        activity.findViewById<MirrorFrameLayout>(R.id.mirror_layout).getChildAt(0) as MirrorOne

    /**
     * Reads the private field by name, so renaming mCamera breaks every test that uses this.
     */
    private fun camera(activity: Activity): Camera = ReflectionHelpers.getField(mirror(activity), "mCamera")

    /**
     * Runs every task already queued on the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opening the mirror starts the front camera preview; the two sliders zoom and brighten it. */
    @Test
    fun mirrorShowsFrontCameraAndSlidersZoomAndBrighten() {
        val activity = open()
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, ShadowCamera.getLastOpenedCameraId())
        val camera = camera(activity)
        assertTrue(shadowOf(camera).isPreviewing)
        // The preview is rotated 90 degrees.
        assertEquals(90, shadowOf(camera).displayOrientation)

        // These keys make zoom available with a maximum of 30 on the shadow camera's parameters.
        camera.parameters.set("zoom-supported", "true")
        camera.parameters.set("max-zoom", "30")
        // Setting progress in code still fires the listener (with fromUser false). On a 0..100
        // bar, 50 is half of max-zoom: 30 * 50 / 100 = 15.
        activity.findViewById<SeekBar>(R.id.seekbar_distance).progress = 50
        assertEquals(15, camera.parameters.zoom)

        // Brightness 0..100 spans the exposure range (-6..6 on this camera).
        activity.findViewById<SeekBar>(R.id.seekbar_light).progress = 100
        assertEquals(6, camera.parameters.exposureCompensation)
        activity.findViewById<SeekBar>(R.id.seekbar_light).progress = 0
        assertEquals(-6, camera.parameters.exposureCompensation)
    }

    /** The pause button stops and restarts the preview; the frame list puts a frame over the mirror. */
    @Test
    fun pauseAndFrames() {
        val activity = open()
        val camera = camera(activity)
        // The group toggles: the first click stops the preview and swaps the icon to
        // preview_start, and the second click starts it again.
        activity.findViewById<View>(R.id.preview_pause_group).performClick()
        assertFalse(shadowOf(camera).isPreviewing)
        // createdFromResId names the resource the drawable was loaded from.
        assertEquals(R.mipmap.preview_start,
            shadowOf(activity.findViewById<ImageView>(R.id.preview_pause_start).drawable).createdFromResId)
        activity.findViewById<View>(R.id.preview_pause_group).performClick()
        assertTrue(shadowOf(camera).isPreviewing)

        activity.findViewById<View>(R.id.frame_button).performClick()
        val list = activity.findViewById<RecyclerView>(R.id.frame_recycler_view)
        assertEquals(View.VISIBLE, list.visibility)
        // The RecyclerView is not laid out by itself here. Measuring and laying it out at 1080 by
        // 200 binds the view holders, so position 1 can be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 200)
        // Position 1 is the frame expected to show frame_2.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.frame_view).performClick()
        val layout = activity.findViewById<MirrorFrameLayout>(R.id.mirror_layout)
        // The chosen frame is the layout's last child, drawn above MirrorOne.
        val frame = layout.getChildAt(layout.childCount - 1) as ImageView
        assertEquals(View.VISIBLE, frame.visibility)
        assertEquals(R.mipmap.frame_2, shadowOf(frame.drawable).createdFromResId)
    }

    /** The shutter saves the mirror picture as a new JPEG file in the app's pictures folder. */
    @Test
    fun takePictureSavesAFile() {
        val activity = open()
        val mirror = mirror(activity)
        // Robolectric draws no hardware layers: give the TextureView its surface and a first frame.
        ReflectionHelpers.setField(TextureView::class.java, mirror, "mSurface", SurfaceTexture(0))
        // Reports a first frame, without which the shutter has nothing to save.
        mirror.onSurfaceTextureUpdated(SurfaceTexture(0))
        val shutter = activity.findViewById<View>(R.id.take_pic)
        shutter.performClick()
        // The shutter stays disabled while a save is running and comes back on when it ends.
        assertFalse(shutter.isEnabled)
        // Polls for up to 10 seconds, sleeping 20 ms and idling the looper each round, because
        // idling alone does not finish the save.
        val deadline = System.currentTimeMillis() + 10_000
        while (!shutter.isEnabled && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            idle()
        }
        // Fails here if the deadline passed while the shutter was still disabled.
        assertTrue(shutter.isEnabled)
        // The save goes to the app's external pictures folder. Exactly one non-empty mirror_*.jpeg
        // must be there afterwards.
        val saved = File(activity.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES)!!.path)
            .listFiles { f -> f.name.startsWith("mirror_") && f.name.endsWith(".jpeg") }!!
        assertEquals(1, saved.size)
        assertTrue(saved[0].length() > 0)
    }

    /** The watermark switch of the "more" menu is for VIP users only. */
    @Test
    fun watermarkSwitchOnlyForVip() {
        val plain = open(vip = false)
        plain.findViewById<View>(R.id.more_button).performClick()
        // The latest popup window is the "more" menu the click just opened.
        val menu = shadowOf(app).latestPopupWindow.contentView
        val checker = menu.findViewById<android.widget.Switch>(R.id.screenshot_water_checker)
        // For a non-VIP user the switch falls back to off, the membership toast shows, and the
        // stored flag keeps its false default.
        checker.isChecked = true
        assertFalse(checker.isChecked)
        assertEquals("您需要开通会员才能打开这项功能", ShadowToast.getTextOfLatestToast())
        assertFalse(DataShare.getValue("mirror_screen_water_state", false))

        // A second activity in the same test, this time VIP. DataShare values carry over between
        // the two.
        val vip = open(vip = true)
        vip.findViewById<View>(R.id.more_button).performClick()
        // For a VIP user, clicking the row rather than the switch turns the flag on.
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.screenshot_water_view).performClick()
        assertTrue(DataShare.getValue("mirror_screen_water_state", false))
    }

    /**
     * Menu: feedback and more apps go to the support screen, "comment" to the store. Shake-to-open
     * first asks for the permission settings; once PermissionActivity answers that they are
     * complete, the same switch starts LiveService.
     */
    @Test
    fun moreMenuEntriesAndShakeToOpen() {
        val activity = open(vip = true)
        activity.findViewById<View>(R.id.more_button).performClick()
        val menu = shadowOf(app).latestPopupWindow.contentView
        menu.findViewById<View>(R.id.recomment_view).performClick()
        val feedback = shadowOf(activity).nextStartedActivity
        // The feedback entry starts an action intent. The package manager resolves it to check
        // which screen receives it.
        assertEquals("action_feedback_us", feedback.action)
        assertEquals("ej.easyjoy.account.SupportEntryActivity",
            app.packageManager.resolveActivity(feedback, 0)!!.activityInfo.name)
        menu.findViewById<View>(R.id.comment_us_menu).performClick()
        // "comment" opens the store page for this app's own package.
        assertEquals("market://details?id=" + app.packageName,
            shadowOf(activity).nextStartedActivity.dataString)

        // Permissions not complete yet: the switch stays off and a dialog offers the settings.
        menu.findViewById<View>(R.id.shake_view).performClick()
        idle()
        // The offer of the permission settings is a dialog fragment tagged "permission".
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("permission"))
        assertFalse(DataShare.getValue("mirror_shake_check_open_state", false))
        // No service has been started yet.
        assertNull(shadowOf(app).nextStartedService)

        // The menu's permission entry opens PermissionActivity; with accessibility and the overlay
        // granted, going back answers is_permission = true.
        activity.findViewById<View>(R.id.more_button).performClick()
        menu.findViewById<View>(R.id.permission_view).performClick()
        // Started for a result, so its reply can be delivered back to the mirror below.
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals("action_cal_permission_settings", settings.intent.action)
        val target = app.packageManager.resolveActivity(settings.intent, 0)!!.activityInfo.name
        assertEquals(PermissionActivity::class.java.name, target)
        Settings.Secure.putInt(app.contentResolver, Settings.Secure.ACCESSIBILITY_ENABLED, 1)
        // The enabled-services setting holds entries of the form package/class; this entry names
        // the app's CustomAccessibilityService.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            app.packageName + "/" + CustomAccessibilityService::class.java.name)
        ShadowSettings.setCanDrawOverlays(true)
        // A copy of the intent with the resolved class set keeps the original action while
        // building PermissionActivity directly.
        val permission = Robolectric.buildActivity(PermissionActivity::class.java,
            Intent(settings.intent).setClassName(app, target)).setup().get()
        permission.findViewById<View>(R.id.back_view).performClick()
        assertTrue(permission.isFinishing)
        // receiveResult matches the intent to its request code and hands the mirror
        // PermissionActivity's result code and data.
        shadowOf(activity).receiveResult(settings.intent, shadowOf(permission).resultCode,
            shadowOf(permission).resultIntent)

        activity.findViewById<View>(R.id.more_button).performClick()
        // With the permissions confirmed, the same switch now sets the flag and starts the
        // service.
        menu.findViewById<View>(R.id.shake_view).performClick()
        assertTrue(DataShare.getValue("mirror_shake_check_open_state", false))
        assertEquals(LiveService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        menu.findViewById<View>(R.id.more_product_view).performClick()
        assertEquals("action_our_more_product", shadowOf(activity).nextStartedActivity.action)
        // The menu's back entry finishes the activity.
        menu.findViewById<View>(R.id.back_view).performClick()
        assertTrue(activity.isFinishing)
    }

    /** A touch at the right edge arms the slide menu; a 200 px drag left and a release open it. */
    @Test
    fun slideMenuOpensFromTheRightEdge() {
        // Built without an activity. The 0 by 0 FrameLayout parent only gives it a parent.
        val menu = SlideRightMenuLayout(app)
        FrameLayout(app).addView(menu, FrameLayout.LayoutParams(0, 0))
        // Starts from the hidden state.
        menu.hide()
        // x is 10 px inside the right edge of the screen width.
        val x = ej.easyjoy.cal.constant.Utils.getWidth(app) - 10f
        // The down event must arm the slide mode at this x. The move then drags 200 px left, and
        // ending with 200 opens the menu.
        assertTrue(menu.checkIsReadyInSlideAdMode(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 100f, 0)))
        menu.slideShowHideMenuView(x.toInt(), MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x - 200, 100f, 0))
        menu.slideRightAdViewEnd(true, 200)
        assertTrue(menu.isRightSlideMenuShow)
    }

    /** Without a camera frame yet, the shutter saves nothing and says so. */
    @Test
    fun shutterWithoutFrameReportsFailure() {
        // No onSurfaceTextureUpdated call, so no frame exists yet.
        val activity = open()
        activity.findViewById<View>(R.id.take_pic).performClick()
        assertEquals(app.getString(R.string.screenshot_save_failed), ShadowToast.getTextOfLatestToast())
        // The shutter stays enabled because no save was started.
        assertTrue(activity.findViewById<View>(R.id.take_pic).isEnabled)
    }
}
