/*
 * A TextView that forces a square size and draws its text rotated by a stored angle about its
 * centre.
 */
package ej.easyjoy.multiplication

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView

@SuppressLint("AppCompatCustomView")
internal class RotateTextView : TextView {
    private var mDegrees = DEFAULT_DEGREES

    constructor(context: Context?) : super(context, null)

    constructor(
        context: Context, attrs: AttributeSet?
    ) : super(context, attrs, android.R.attr.textViewStyle) {
        // Only this constructor centres the text; the one-argument one keeps the default gravity.
        gravity = Gravity.CENTER
    }

    override fun onDraw(canvas: Canvas) {
        // Both pivot coordinates use the width, which is the centre only because onMeasure makes
        // the height equal the width. Save and restore keep the rotation from carrying over to
        // later drawing.
        canvas.save()
        //参数是旋转角度，旋转轴心x和y坐标
        canvas.rotate(
            mDegrees.toFloat(), measuredWidth / 2f, measuredWidth / 2f
        )
        super.onDraw(canvas)
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, measuredWidth)
    }

    fun setDegrees(degrees: Int) {
        // Read by onDraw, so the angle is used on the next draw.
        mDegrees = degrees
    }

    companion object {
        private const val DEFAULT_DEGREES = 0
    }
}
