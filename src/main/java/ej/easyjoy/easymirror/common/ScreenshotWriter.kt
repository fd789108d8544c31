/*
 * Merges a frame bitmap and an overlay into one ARGB bitmap the size of the overlay, then commits
 * it as a JPEG at quality 95 through JpegFileCommit and returns whether that succeeded. Any
 * exception or out-of-memory error is logged and yields false.
 */
package ej.easyjoy.easymirror.common

import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Log
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

object ScreenshotWriter {
    fun write(path: String, base: Bitmap, overlay: Bitmap, cancelled: AtomicBoolean): Boolean {
        val file = File(path)
        // An existing file is never overwritten; the write just reports false.
        if (file.exists()) return false
        var content: Bitmap? = null
        try {
            if (cancelled.get()) return false
            // The canvas takes the overlay's size, so any part of base beyond it is cropped; base
            // is drawn first so that the overlay sits on top.
            content = Bitmap.createBitmap(overlay.width, overlay.height, Bitmap.Config.ARGB_8888)
            Canvas(content).apply {
                drawBitmap(base, 0f, 0f, null)
                drawBitmap(overlay, 0f, 0f, null)
            }
            val rendered = content
            val success = JpegFileCommit.commit(
                file,
                { rendered.compress(Bitmap.CompressFormat.JPEG, 95, it) },
                { cancelled.get() }
            )
            content.recycle()
            return success
        } catch (e: Exception) {
            Log.w("ScreenshotWriter", "Unable to save screenshot", e)
        } catch (e: OutOfMemoryError) {
            Log.w("ScreenshotWriter", "Screenshot memory budget unavailable", e)
        } finally {
            content?.recycle()
        }
        return false
    }
}
