/*
 * A radio-button-like view drawn by hand on a white background and sized to the
 * led_radio_check_custom_bg bitmap. In the plain style it always draws a circle in the background
 * color and overlays a check image when checked. In the custom style it shows the background
 * bitmap when unchecked and the colored circle with a custom check image when checked. The custom
 * style comes from the first styleable attribute in XML. Setting isChecked or calling setBgColor
 * posts a redraw.
 */
package ej.easyjoy.led

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import ej.easyjoy.wxpay.cn.R

class CustomRadioButtonView : View {
    /**
     * The setter uses postInvalidate, so it may be called off the UI thread.
     */
    var isChecked: Boolean = false
        set(value) {
            field = value
            postInvalidate()
        }
    private var customBgBitmap: Bitmap? = null
    private var paint: Paint? = null
    private var bgColor: Int? = null
    /**
     * Read from XML only in the two-argument constructor; the other constructors keep the default
     * false.
     */
    private var isCustom = false
    constructor(context: Context) : super(context) {
        init()
    }
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        context.obtainStyledAttributes(attributeSet, R.styleable.custom_led_radio_button_style).apply {
            // Index 0 is the first attribute in the custom_led_radio_button_style styleable array.
            isCustom = getBoolean(0, false)
        }
        init()
    }
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        init()
    }
    private fun init() {
        paint = Paint()
        paint!!.isAntiAlias = true
        // This is the default fill until setBgColor replaces it.
        bgColor = context.resources.getColor(R.color.red)
        customBgBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.led_radio_check_custom_bg)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The canvas is cleared and then painted white, so the area around the circle is opaque
        // white.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        canvas.drawColor(Color.WHITE)
        paint!!.color = bgColor!!
        // The background bitmap's width sets both the circle's centre and its radius. For example,
        // a 60 px wide bitmap gives centre (30, 30) and radius 30.
        val width = customBgBitmap!!.width
        val point = width / 2
        if (isCustom) {
            if (isChecked) {
                canvas.drawCircle(point.toFloat(), point.toFloat(), point.toFloat(), paint!!)
                val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.led_radio_check_custom_image)
                // Subtracting half the check image's width centres it on the circle.
                canvas.drawBitmap(bitmap, point.toFloat() - bitmap.width / 2, point.toFloat() - bitmap.width / 2, paint)
            } else {
                canvas.drawBitmap(customBgBitmap!!, 0f, 0f, paint)
            }
        } else {
            canvas.drawCircle(point.toFloat(), point.toFloat(), point.toFloat(), paint!!)
            if (isChecked) {
                val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.led_radio_check_image)
                canvas.drawBitmap(bitmap, point.toFloat() - bitmap.width / 2, point.toFloat() - bitmap.width / 2, paint)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The size follows the bitmap whatever the measure specs are.
        setMeasuredDimension(customBgBitmap!!.width, customBgBitmap!!.height)
    }

    fun setBgColor(color: Int) {
        this.bgColor = color
        postInvalidate()
    }
}
