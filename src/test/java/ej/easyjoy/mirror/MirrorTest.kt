/*
 * Tests MirrorActivity's camera flow. With permissions granted, a back camera at id 0 and a front
 * camera at id 1 are registered, and the preview's surface listener is fired by hand. The mirror
 * must then open id 1, toggle preview with the pause control and save a JPEG through the shutter.
 * With permissions denied, answering the activity's request with refusals must bring up the
 * sensitive-permission tips dialog with its message.
 */
package ej.easyjoy.mirror

import android.Manifest
import android.app.Application
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.permission.SensitivePermissionsTipsDialogFragment
import ej.easyjoy.wxpay.cn.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MirrorTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = DataShare.init(app)

    /** Real graphics: the photo is a real JPEG that the gallery (MediaStore) decodes. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun opensTheFrontCameraPreviewPausesItAndSavesAPhoto() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        ShadowCamera.addCameraInfo(1, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
        val activity = Robolectric.buildActivity(MirrorActivity::class.java).setup().get()

        // The mirror view is expected to be the first child of the mirror layout.
        val mirror = activity.findViewById<FrameLayout>(R.id.mirror_layout).getChildAt(0) as MirrorOne
        // The preview surface is there: the mirror opens the front camera on it.
        val surface = SurfaceTexture(0)
        // Firing onSurfaceTextureAvailable with a 720×1280 surface lets the mirror open its
        // camera. Id 1 being the last one opened shows it chose the front-facing camera.
        mirror.surfaceTextureListener!!.onSurfaceTextureAvailable(surface, 720, 1280)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, ShadowCamera.getLastOpenedCameraId())
        assertTrue(mirror.isPreView)

        activity.findViewById<SeekBar>(R.id.seekbar_distance).progress = 50
        // One click pauses and a second resumes, and isPreView follows each change.
        activity.findViewById<View>(R.id.preview_pause_start).performClick()
        assertFalse(mirror.isPreView)
        activity.findViewById<View>(R.id.preview_pause_start).performClick()
        assertTrue(mirror.isPreView)

        // The shutter saves what the preview shows (Robolectric has no compositor: the view gets
        // its surface the way the window would hand it over).
        mirror.setSurfaceTexture(surface)
        activity.findViewById<View>(R.id.take_pic).performClick()
        // The save directory must contain exactly one file, so a leftover or missing photo fails
        // single(). That file must carry the fixed name prefix and the .jpeg suffix, and must not
        // be empty.
        val saved = File(MirrorUtils.getPath()).listFiles()!!.single()
        assertTrue(saved.name.startsWith("EasyMirror ") && saved.name.endsWith(".jpeg") && saved.length() > 0)
        assertEquals("已保存", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun refusedCameraShowsWhyTheMirrorNeedsIt() {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(MirrorActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The activity asked for permissions while starting, and the request must include the
        // camera permission.
        val asked = shadowOf(activity).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.CAMERA))
        // Every result is -1, PackageManager.PERMISSION_DENIED, so each requested permission reads
        // as refused.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { -1 })
        shadowOf(Looper.getMainLooper()).idle()

        // The dialog is looked up by its tag, and its message text must equal the asserted string
        // exactly.
        val tips = activity.supportFragmentManager.findFragmentByTag("sensitive_permission_tips") as SensitivePermissionsTipsDialogFragment
        assertEquals("本应用需要相机、存储权限，用于实现镜子、量角器等功能、读写程序运行的必要文件，请您开启。",
            tips.binding.messageView.text.toString())
    }
}
