package ej.easyjoy.mirror

import android.Manifest
import android.app.Application
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.os.Looper
import android.widget.FrameLayout
import android.widget.SeekBar
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.wxpay.cn.R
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
import org.robolectric.shadows.ShadowCamera

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MirrorTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun opensTheFrontCameraPreviewAndPausesIt() {
        DataShare.init(app)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        ShadowCamera.addCameraInfo(1, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
        val activity = Robolectric.buildActivity(MirrorActivity::class.java).setup().get()

        val mirror = activity.findViewById<FrameLayout>(R.id.mirror_layout).getChildAt(0) as MirrorOne
        // The preview surface is there: the mirror opens the front camera on it.
        mirror.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(0), 720, 1280)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, ShadowCamera.getLastOpenedCameraId())
        assertTrue(mirror.isPreView)

        activity.findViewById<SeekBar>(R.id.seekbar_distance).progress = 50
        activity.findViewById<android.view.View>(R.id.preview_pause_start).performClick()
        assertFalse(mirror.isPreView)
        activity.findViewById<android.view.View>(R.id.preview_pause_start).performClick()
        assertTrue(mirror.isPreView)
    }
}
