/*
 * Detects a tap anywhere over the layout's children without taking the touch away from them. The
 * intercept hook tracks each gesture and calls the registered listener when the gesture ends
 * without drifting. setCustomClickListener must be called before the first such tap, because the
 * listener is dereferenced with !!.
 */
package ej.easyjoy.cal.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import kotlin.math.abs

class CustomFrameLayout(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs) {

    private var onCustomListener: OnCustomListener? = null
    private var lastX = 0f
    private var lastY = 0f
    private var isHideTitleBar = false

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when (ev!!.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = ev.x
                lastY = ev.y
                isHideTitleBar = true
            }
            // Example: a down at (100,100) then a move to (105,108) keeps the tap, but a move to
            // (110,100) gives dx 10, which is not under 10, so the tap is cancelled.
            MotionEvent.ACTION_MOVE -> {
                // A move beyond 10px in either direction is no longer a click
                if (abs(ev.x - lastX) < 10 &&
                    abs(ev.y - lastY) < 10) {

                } else {
                    isHideTitleBar = false
                }
            }
            MotionEvent.ACTION_UP -> {
                if (isHideTitleBar) {
                    onCustomListener!!.onCustomClick()
                }
                isHideTitleBar = false
            }
        }
        // Returning the superclass result instead of true leaves the events with the children, so
        // views under the layout still get their own clicks.
        return super.onInterceptTouchEvent(ev)
    }

    fun setCustomClickListener(onCustomListener: OnCustomListener) {
        this.onCustomListener = onCustomListener
    }

    interface OnCustomListener {
        fun onCustomClick()
    }
}
