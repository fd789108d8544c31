/*
 * Draws a mask over LED text in one of three frame styles. The area is sized from the device's
 * real screen dimensions, not from the view's bounds. The saved text orientation decides which
 * screen side counts as width: 0 keeps the longer side horizontal, and any other value keeps the
 * shorter side horizontal. RECTANGLE draws a black 30 px grid on a cleared canvas, CIRCLE fills
 * black and punches transparent dots into 30 px cells, and NORMAL only clears. setFrameStyle swaps
 * the style and redraws.
 */
package ej.easyjoy.led

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.util.Log
import android.view.View
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.cal.constant.ViewUtils
import ej.easyjoy.wxpay.cn.R

class LedCustomView(context: Context, attributeSet: AttributeSet)
    : View(context, attributeSet) {
    private var textPaint: Paint? = null //文字绘制
    private var linePaint: Paint? = null
    /**
     * The grid is used until setFrameStyle is called.
     */
    private var frameStyle = FrameStyle.RECTANGLE

    enum class FrameStyle {
        NORMAL, RECTANGLE, CIRCLE
    }


    init {
        init()
    }

    private fun init() {
        linePaint = Paint()
        linePaint!!.color = Color.BLACK
        linePaint!!.strokeWidth = 3f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var maxWidth = ViewUtils.getRealMaxWidth(context)
        var maxHeight = ViewUtils.getRealMaxHeight(context)
        val width: Int
        val height: Int
        // For example, a 1080×2340 screen is drawn as 2340 wide by 1080 high when the stored value
        // is 0, and as 1080 wide by 2340 high otherwise.
        if (DataShare.getValue("led_text_orientation_key", 0) == 0) {
            if (maxWidth < maxHeight) {
                val tem = maxWidth
                maxWidth = maxHeight
                maxHeight = tem
            }
            width = maxWidth
            height = maxHeight
        } else {
            if (maxHeight < maxWidth) {
                val tem = maxWidth
                maxWidth = maxHeight
                maxHeight = tem
            }
            width = maxWidth
            height = maxHeight
        }
        // These are the number of 30 px cells per axis, and integer division drops any remainder.
        // For example, 2340/30 gives 78 columns and 1080/30 gives 36 rows.
        val lineCount = width / 30
        val verticalLineCount = height / 30
        if (frameStyle == FrameStyle.RECTANGLE) {
            canvas.drawColor(resources.getColor(R.color.transparent), PorterDuff.Mode.CLEAR)
            // Lines start at 30 px, so no line is drawn along the left or top edge.
            for (index in 1..lineCount) {
                canvas.drawLine(index * 30f, 0f, index *30f, height.toFloat(), linePaint!!)
            }
            for (index in 1..verticalLineCount) {
                canvas.drawLine(0f, index * 30f, width.toFloat(), index * 30f, linePaint!!)
            }
        } else if (frameStyle == FrameStyle.CIRCLE) {
            canvas.drawColor(Color.BLACK)
            val mClockPaint = Paint()
            mClockPaint.color = resources.getColor(R.color.transparent)
            // The CLEAR transfer mode erases the black wherever a circle lands, leaving
            // transparent holes.
            mClockPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            for (index in 1..lineCount) {
                for (vIndex in 1..verticalLineCount) {
                    // Each hole is centred 15 px into its cell, and a radius of 13 leaves a 4 px
                    // black gap between neighbouring holes.
                    canvas.drawCircle(index * 30f - 15f, vIndex * 30f - 15f, 13f, mClockPaint)
                }
            }
        } else {
            canvas.drawColor(resources.getColor(R.color.transparent), PorterDuff.Mode.CLEAR)
        }
    }

    fun setFrameStyle(frameStyle: FrameStyle) {
        Log.e("djfjfjfjfjfjfj", "setFrameStyle=")
        // invalidate requires the UI thread, so setFrameStyle must be called there.
        this.frameStyle = frameStyle
        invalidate()
    }

}
