/*
 * Draws a filled anti-aliased circle with a fixed 30 dp diameter, red until setPaintColor changes
 * it. The pixel size is computed once in init, and both onMeasure and onDraw use it, so the view
 * ignores the size its parent offers.
 */
package ej.easyjoy.led

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import ej.easyjoy.cal.constant.ViewUtils

class ColorSizePreView : View {
    /**
     * Diameter in dp; it is converted to pixels once in init.
     */
    private val size = 30
    private var mPaint: Paint? = null
    private var viewWidth: Int? = null
    private var viewHeight: Int? = null
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }
    private fun init(context: Context) {
        this.mPaint = Paint()
        this.mPaint!!.isAntiAlias = true
        this.mPaint!!.color = Color.RED
        this.viewWidth = ViewUtils.dip2px(context, this.size)
        this.viewHeight = ViewUtils.dip2px(context, this.size)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Centring at half the pixel size with a radius of half the width makes the circle fill
        // the measured square exactly.
        canvas.drawCircle(viewWidth!! / 2f, viewHeight!! / 2f, viewWidth!!.toFloat() /2, mPaint!!)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Replaces whatever size the parent measured with the fixed square.
        setMeasuredDimension(viewWidth!!, viewHeight!!)
    }

    fun setPaintColor(color: Int) {
        this.mPaint!!.color = color
        // invalidate must be called on the UI thread, so setPaintColor must be too.
        invalidate()
    }

}
