/*
 * Captures a camera TextureView frame together with an overlay that the caller draws, then writes
 * the combined JPEG on a shared background thread and reports the outcome on the main thread. save
 * reads the frame and renders the overlay on the calling thread, then hands both bitmaps to
 * ScreenshotWriter and, on success, adds the file to the gallery through GalleryStore. A
 * process-wide reservation allows one write at a time across all instances, while the per-instance
 * busy, generation and cancelled state decide whether a finished save may still report. cancel
 * invalidates the save in flight so that its result is dropped.
 */
package ej.easyjoy.easymirror.common

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.TextureView
import android.view.View
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

class ScreenshotSaver(private val activity: Activity) {
    /**
     * Set while this instance has a save pending, so a second save call in that window returns
     * without ever invoking complete.
     */
    private var busy = false
    /**
     * Bumped by every save and every cancel, so a finished save clears busy and reports only if
     * its own number is still the latest.
     */
    private var generation = 0
    /**
     * Token of the latest save, replaced on each save so that cancel flags only that save; the
     * writer polls the same object to stop early.
     */
    private var cancelled = AtomicBoolean(false)

    enum class Result { SAVED, FAILED, BUSY }

    fun cancel() {
        // Tells the running writer to stop, and the generation bump turns its later main-thread
        // report into a no-op.
        cancelled.set(true)
        generation += 1
        busy = false
    }

    fun save(
        path: String,
        textureView: TextureView?,
        viewport: View,
        drawOverlay: (Canvas) -> Unit,
        complete: (Result) -> Unit
    ) {
        if (busy) return
        // The reservation is shared by every instance, so an unfinished write from another
        // instance yields BUSY instead of a second concurrent write.
        if (!reserved.compareAndSet(false, true)) {
            complete(Result.BUSY)
            return
        }
        busy = true
        val currentCancelled = AtomicBoolean(false)
        cancelled = currentCancelled
        val currentGeneration = ++generation

        var frame: Bitmap? = null
        var content: Bitmap? = null
        try {
            checkNotNull(textureView)
            check(textureView.isAvailable && textureView.width > 0 && textureView.height > 0)
            check(viewport.width > 0 && viewport.height > 0)
            val (width, height) = CaptureSize.bounded(textureView.width, textureView.height)
            val scaleX = width.toFloat() / textureView.width
            val scaleY = height.toFloat() / textureView.height
            // One factor for both axes keeps the overlay undistorted against the frame.
            val scaleValue = java.lang.Float.min(scaleX, scaleY)
            // The output width follows the viewport rather than the texture, clamped to between 1
            // and width. Example: a 1000x2000 texture that CaptureSize.bounded turns into 500x1000
            // gives scaleValue 0.5, and an 800-wide viewport then gives min(500, max(1, 400)) =
            // 400.
            val captureWidth = java.lang.Math.min(
                width,
                kotlin.math.max(1, (viewport.width * scaleValue).toInt())
            )
            frame = textureView.getBitmap(width, height)
                ?: error("Camera frame unavailable")
            // A stable non-null val for the worker lambda, since frame and content are vars that
            // the catch blocks also read.
            val renderedFrame = frame
            content = Bitmap.createBitmap(captureWidth, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(content)
            // The overlay is drawn in view coordinates, so this scaling makes it line up with the
            // frame.
            canvas.scale(scaleValue, scaleValue)
            drawOverlay(canvas)
            val renderedContent = content!!
            val context = activity.applicationContext
            // From here on the worker owns both bitmaps and recycles them after writing; it frees
            // the reservation before the gallery step.
            worker.execute {
                val success = ScreenshotWriter.write(
                    path, renderedFrame, renderedContent, currentCancelled
                )
                renderedFrame.recycle()
                renderedContent.recycle()
                reserved.set(false)
                // Only a successful write is registered in the gallery, as a JPEG.
                if (success) GalleryStore.addToGallery(context, File(path), "image/jpeg")
                main.post {
                    // A newer save or a cancel has taken over since this one started.
                    if (currentGeneration != generation) return@post
                    busy = false
                    // busy is cleared either way, but complete is suppressed if this save was
                    // cancelled or the activity is going away.
                    if (!currentCancelled.get() && !activity.isFinishing && !activity.isDestroyed) {
                        complete(if (success) Result.SAVED else Result.FAILED)
                    }
                }
            }
        } catch (e: Exception) {
            // A failure before the hand-off frees whichever bitmaps exist, releases the
            // reservation and clears busy so that the next save can run.
            frame?.recycle()
            content?.recycle()
            reserved.set(false)
            busy = false
            complete(Result.FAILED)
        } catch (e: OutOfMemoryError) {
            // OutOfMemoryError is an Error, not an Exception, so it needs its own branch for the
            // same cleanup.
            frame?.recycle()
            content?.recycle()
            reserved.set(false)
            busy = false
            complete(Result.FAILED)
        }
    }

    companion object {
        // Shared by all instances so only one screenshot is written at a time.
        private val reserved = AtomicBoolean(false)
        /**
         * A single thread runs writes strictly one after another.
         */
        private val worker: ExecutorService = Executors.newSingleThreadExecutor()
        /**
         * Results are posted here because busy and generation are read and written on the main
         * thread.
         */
        private val main = Handler(Looper.getMainLooper())

        fun drawAt(
            canvas: Canvas,
            view: View,
            x: Float = view.left.toFloat(),
            y: Float = view.top.toFloat()
        ) {
            // save/restoreToCount keeps the translation from leaking into later draws on the same
            // canvas; the default x and y put the view at its own layout position.
            val restoreCount = canvas.save()
            canvas.translate(x, y)
            view.draw(canvas)
            canvas.restoreToCount(restoreCount)
        }

        fun drawWatermark(
            canvas: Canvas,
            view: View,
            captureWidth: Int,
            captureHeight: Int
        ) {
            // The original bounds are kept so that finally can put the view back after the
            // temporary re-layout.
            val left = view.left
            val top = view.top
            val right = view.right
            val bottom = view.bottom
            try {
                // The view is measured at its natural size with no constraints, laid out at the
                // origin, then drawn 40 px from the right and 50 px from the bottom. Example: with
                // a capture width of 1080 and a view 200 wide, x = 840.
                val mode = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                view.measure(mode, mode)
                view.layout(0, 0, view.measuredWidth, view.measuredHeight)
                drawAt(
                    canvas,
                    view,
                    (captureWidth - view.width - 40).toFloat(),
                    (captureHeight - view.height - 50).toFloat()
                )
            } finally {
                view.layout(left, top, right, bottom)
            }
        }
    }
}
