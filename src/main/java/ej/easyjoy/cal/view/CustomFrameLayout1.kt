/*
 * Watches the touch gestures passing through to its children and, when the finger lifts, reports
 * whether it slid mainly up or down.
 */
package ej.easyjoy.cal.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * Like CustomFrameLayout, but reports the direction of a vertical slide instead of a tap: on UP,
 * a finger that moved 10px or more vertically (and more than horizontally) reports
 * onCustomClick(isUp = moved upwards). The events are only observed, never consumed.
 */
class CustomFrameLayout1(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var onCustomListener: OnCustomListener? = null
    private var downX = 0f
    private var downY = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when (ev!!.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }
            // Example: DOWN at y 500 and UP at y 420 after 30 px sideways gives dy -80; 80 is at
            // least 10 and more than 30, so isUp is true. If no child takes DOWN, later events
            // skip this method, so UP arrives only while a child handles the gesture.
            MotionEvent.ACTION_UP -> {
                val dy = ev.y - downY
                if (abs(dy) >= 10 && abs(dy) > abs(ev.x - downX)) {
                    onCustomListener?.onCustomClick(dy < 0)
                }
            }
        }
        // Returns the default decision, so the children keep receiving the gesture.
        return super.onInterceptTouchEvent(ev)
    }

    fun setCustomClickListener(onCustomListener: OnCustomListener) {
        this.onCustomListener = onCustomListener
    }

    interface OnCustomListener {
        fun onCustomClick(isUp: Boolean)
    }
}
