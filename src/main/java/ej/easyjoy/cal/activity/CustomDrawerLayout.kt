/*
 * onInterceptTouchEvent returns false at once when both the left and the right drawer are locked
 * closed. Otherwise it defers to DrawerLayout. If DrawerLayout throws IllegalArgumentException,
 * the touch counts as not intercepted and still reaches the children.
 */
package ej.easyjoy.cal.activity

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.drawerlayout.widget.DrawerLayout

/**
 * Drawer layout of the main screen. While the drawers are locked closed (the tools page) it does
 * not intercept touches, so horizontal drags reach the page below.
 */
class CustomDrawerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DrawerLayout(context, attrs, defStyleAttr) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Both sides must be locked closed; if only one is locked, DrawerLayout still intercepts.
        if (getDrawerLockMode(android.view.Gravity.LEFT) == LOCK_MODE_LOCKED_CLOSED &&
            getDrawerLockMode(android.view.Gravity.RIGHT) == LOCK_MODE_LOCKED_CLOSED
        ) {
            return false
        }
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            // Multi-touch while a drawer is dragged can hand DrawerLayout a bad pointer index.
            false
        }
    }
}
