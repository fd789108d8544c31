/*
 * The camera, the sensor listener and the preview view exist only between onResume and onPause.
 * onResume adds a new TextureView and starts listening to the accelerometer. Once the view's
 * surface is ready, the camera opens and previews into it. onPause undoes all three, and
 * releaseCamera also runs when the surface is destroyed. Accelerometer events rotate the guide
 * group; the buttons act on the open camera and do nothing while none is open.
 */
package ej.easyjoy.lasertool

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.view.TextureView
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import ej.easyjoy.mirror.MirrorUtils
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.ActivityHangingPicBinding
import java.io.File
import kotlin.math.atan2

/**
 * Hanging-picture helper ("laser level"): the back camera's preview with level guide lines on top.
 * The accelerometer turns the guide group so its lines stay level with the ground while the phone
 * tilts. Buttons: torch, pause the preview, save a screenshot of preview and guides, back.
 */
@Suppress("DEPRECATION")
class HangingPicActivity : AppCompatActivity(), SensorEventListener, TextureView.SurfaceTextureListener {

    lateinit var binding: ActivityHangingPicBinding
    /**
     * Set only while a preview runs; null before the surface is ready, after a failed open and
     * after release.
     */
    private var camera: Camera? = null
    private var preview: TextureView? = null
    private var sensorManager: SensorManager? = null
    /**
     * True while the pause button has stopped the preview; reset whenever a camera opens.
     */
    private var isPaused = false
    /**
     * Holds the torch state this screen set, so each tap flips it; cleared on release because the
     * flash goes off with the camera.
     */
    private var isTorchOn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHangingPicBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager?

        binding.backButton.setOnClickListener { finish() }
        binding.flashlightButton.setOnClickListener { toggleTorch() }
        binding.pauseButton.setOnClickListener { togglePause() }
        binding.screenshotButton.setOnClickListener { saveScreenshot() }
    }

    override fun onResume() {
        super.onResume()
        // The preview sits under the guides and buttons.
        val view = TextureView(this)
        view.surfaceTextureListener = this
        binding.rootLayout.addView(view, 0, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        preview = view
        // Without an accelerometer, no listener is registered and the guides stay unrotated.
        sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let {
            sensorManager!!.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
        }
    }

    override fun onPause() {
        super.onPause()
        sensorManager?.unregisterListener(this)
        // Releasing here frees the camera while this screen is not in front.
        releaseCamera()
        preview?.let { binding.rootLayout.removeView(it) }
        preview = null
    }

    /** Angle in degrees that turns the guides back to level for gravity (x, y) on the screen. */
    private fun levelAngle(x: Float, y: Float): Float = Math.toDegrees(atan2(x.toDouble(), y.toDouble())).toFloat()

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            // With x = 0 and y = 9.8 the angle is 0°; with x = 9.8 and y = 0 it is 90°, so the
            // guides turn by atan2(x, y) in degrees.
            binding.hangImageGroup.rotation = levelAngle(event.values[0], event.values[1])
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        try {
            // Camera.open() returns null when the device has no back-facing camera, hence the null
            // check.
            val cam = Camera.open()
            if (cam == null) {
                Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show()
                return
            }
            // A fixed 90° turn of the preview image, not derived from the screen's current
            // rotation.
            cam.setDisplayOrientation(90)
            cam.setPreviewTexture(surface)
            cam.startPreview()
            camera = cam
            // A fresh preview is running, so the pause state starts over.
            isPaused = false
        } catch (e: Exception) {
            // Frees a camera that opened before setPreviewTexture or startPreview threw.
            releaseCamera()
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        releaseCamera()
        // Returning true tells the TextureView it may release the SurfaceTexture itself.
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

    private fun toggleTorch() {
        val cam = camera ?: return
        val parameters = cam.parameters
        val modes = parameters.supportedFlashModes
        // supportedFlashModes is null on cameras without a flash.
        if (modes == null || !modes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
            Toast.makeText(this, R.string.no_flash_led, Toast.LENGTH_SHORT).show()
            return
        }
        // Flipped only after torch support is confirmed, so the flag matches what was sent to the
        // camera.
        isTorchOn = !isTorchOn
        parameters.flashMode = if (isTorchOn) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF
        cam.parameters = parameters
    }

    private fun togglePause() {
        val cam = camera ?: return
        if (isPaused) {
            cam.startPreview()
        } else {
            cam.stopPreview()
        }
        // Flips only when a camera exists, so the flag always describes the open camera.
        isPaused = !isPaused
    }

    /** Draws the preview frame and the guides into one picture and saves it with the mirror's photos. */
    private fun saveScreenshot() {
        val root = binding.rootLayout
        // Before layout the size is 0 and createBitmap would throw, so nothing is saved.
        if (root.width == 0 || root.height == 0) {
            return
        }
        val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(picture)
        // getBitmap is null while the preview surface is not ready; the picture then holds only
        // the guides over the fresh bitmap's transparent pixels.
        preview?.bitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }
        binding.hangImageGroup.let { group ->
            canvas.save()
            // group.draw paints in the group's own coordinates without its position or rotation,
            // so both go onto the canvas first, with the rotation about the group's centre.
            canvas.translate(group.left.toFloat(), group.top.toFloat())
            canvas.rotate(group.rotation, group.width / 2f, group.height / 2f)
            group.draw(canvas)
            canvas.restore()
        }
        // Saved in the folder MirrorUtils.getPath returns, named with MirrorUtils.getDate; the
        // toast appears only when saveBmp reports success.
        val path = File(MirrorUtils.getPath(), "HangingPic " + MirrorUtils.getDate() + ".jpeg").path
        if (MirrorUtils.saveBmp(this, path, picture)) {
            Toast.makeText(this, R.string.saved, Toast.LENGTH_SHORT).show()
        }
        // Recycled whether or not saving succeeded, once saveBmp has used it.
        picture.recycle()
    }

    private fun releaseCamera() {
        camera?.let {
            try {
                // A RuntimeException from stopPreview is ignored so that release still runs.
                it.stopPreview()
            } catch (e: RuntimeException) {
            }
            it.release()
        }
        // With no camera, a call only clears the fields, so repeated calls from onPause and the
        // surface callback do nothing more.
        camera = null
        isTorchOn = false
    }
}
