package account.mfa

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

/**
 * Square avatar crop: [bitmap] under a centred square frame (80 % of the shorter side). Dragging
 * moves the picture and pinching zooms it; the picture always covers the frame.
 * [cropVisibleRegion] returns what lies inside the frame.
 */
class CropView(context: Context, private val bitmap: Bitmap) : View(context) {

    private val matrix = Matrix()
    private val frame = RectF()
    private var minScale = 1f
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG)
    private val shade = Paint().apply { color = 0x99000000.toInt() }
    private val border = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 2 * resources.displayMetrics.density
    }
    private var lastX = 0f
    private var lastY = 0f

    private val scaler = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val current = currentScale()
            val target = (current * detector.scaleFactor).coerceIn(minScale, minScale * MAX_ZOOM)
            matrix.postScale(target / current, target / current, detector.focusX, detector.focusY)
            clamp()
            invalidate()
            return true
        }
    })

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val side = minOf(w, h) * FRAME_RATIO
        frame.set((w - side) / 2f, (h - side) / 2f, (w + side) / 2f, (h + side) / 2f)
        fitToFrame()
    }

    /** Scales the picture so its shorter side fills the frame, centred on it. */
    private fun fitToFrame() {
        if (frame.isEmpty) return
        minScale = maxOf(frame.width() / bitmap.width, frame.height() / bitmap.height)
        matrix.reset()
        matrix.postScale(minScale, minScale)
        matrix.postTranslate(
            frame.centerX() - bitmap.width * minScale / 2f,
            frame.centerY() - bitmap.height * minScale / 2f,
        )
    }

    private fun currentScale(): Float {
        val v = FloatArray(9)
        matrix.getValues(v)
        return v[Matrix.MSCALE_X]
    }

    /** Moves the picture back so that it covers the whole frame. */
    private fun clamp() {
        val r = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        matrix.mapRect(r)
        var dx = 0f
        var dy = 0f
        if (r.left > frame.left) dx = frame.left - r.left
        if (r.right < frame.right) dx = frame.right - r.right
        if (r.top > frame.top) dy = frame.top - r.top
        if (r.bottom < frame.bottom) dy = frame.bottom - r.bottom
        matrix.postTranslate(dx, dy)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaler.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> if (!scaler.isInProgress && event.pointerCount == 1) {
                matrix.postTranslate(event.x - lastX, event.y - lastY)
                clamp()
                invalidate()
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // The finger that stays down continues the drag from where it is.
                val stay = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(stay)
                lastY = event.getY(stay)
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawBitmap(bitmap, matrix, paint)
        if (frame.isEmpty) return
        val outside = Path().apply {
            fillType = Path.FillType.EVEN_ODD
            addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            addRect(frame, Path.Direction.CW)
        }
        canvas.drawPath(outside, shade)
        canvas.drawRect(frame, border)
    }

    /**
     * The part of the picture inside the frame as a [size]×[size] bitmap. Before the view is laid
     * out, the centred square of the picture.
     */
    fun cropVisibleRegion(size: Int): Bitmap {
        val src = if (frame.isEmpty) {
            val side = minOf(bitmap.width, bitmap.height)
            val left = (bitmap.width - side) / 2
            val top = (bitmap.height - side) / 2
            Rect(left, top, left + side, top + side)
        } else {
            val inverse = Matrix()
            matrix.invert(inverse)
            val r = RectF(frame)
            inverse.mapRect(r)
            Rect(
                r.left.toInt().coerceAtLeast(0),
                r.top.toInt().coerceAtLeast(0),
                Math.round(r.right).coerceAtMost(bitmap.width),
                Math.round(r.bottom).coerceAtMost(bitmap.height),
            )
        }
        val out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        Canvas(out).drawBitmap(bitmap, src, Rect(0, 0, size, size), paint)
        return out
    }

    private companion object {
        const val FRAME_RATIO = 0.8f
        const val MAX_ZOOM = 4f
    }
}
