/*
 * Reports soft keyboard show and hide events by watching how tall the visible part of the activity
 * window is after each global layout pass. The first measurement becomes the baseline. A later
 * change larger than 200 pixels counts as the keyboard appearing or disappearing: it reports the
 * change in height to the listener and becomes the new baseline. Smaller changes are ignored and
 * leave the baseline as it was.
 */
package ej.easyjoy.booking.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View

class SoftKeyBoardManager(activity: Activity) {

    /**
     * Zero means no measurement has been taken yet, so the first layout pass only records the
     * height.
     */
    private var rootViewVisibleHeight = 0//纪录根视图的显示高度
    private var rootView: View? = null
    private var onSoftKeyBoardChangeListener: OnSoftKeyBoardChangeListener? = null

    init {
        rootView = activity.window.decorView
        // For example, with a baseline of 2000 and a visible height of 1200, this calls
        // keyBoardShow(800) and sets the baseline to 1200; returning to 2000 then calls
        // keyBoardHide(800).
        rootView!!.viewTreeObserver.addOnGlobalLayoutListener {
            //获取当前根视图在屏幕上显示的大小
            val r = Rect()
            rootView!!.getWindowVisibleDisplayFrame(r)
            val visibleHeight = r.height()
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight
                return@addOnGlobalLayoutListener
            }
            //根视图显示高度没有变化，可以不看
            if (rootViewVisibleHeight == visibleHeight) {
                return@addOnGlobalLayoutListener
            }
            //根视图显示高度变小超过200，可以看作软键盘显示了
            if (rootViewVisibleHeight - visibleHeight > 200) {
                if (onSoftKeyBoardChangeListener != null) {
                    onSoftKeyBoardChangeListener!!.keyBoardShow(rootViewVisibleHeight - visibleHeight)
                }
                rootViewVisibleHeight = visibleHeight
                return@addOnGlobalLayoutListener
            }
            //根视图显示高度变大超过200，可以看作软键盘隐藏了
            if (visibleHeight - rootViewVisibleHeight > 200) {
                if (onSoftKeyBoardChangeListener != null) {
                    onSoftKeyBoardChangeListener!!.keyBoardHide(visibleHeight - rootViewVisibleHeight)
                }
                rootViewVisibleHeight = visibleHeight
                return@addOnGlobalLayoutListener
            }
        }
    }

    /**
     * Holds one listener and replaces any earlier one. Events before a listener is set are
     * dropped, but they still move the baseline.
     */
    fun setOnSoftKeyBoardChangeListener(onSoftKeyBoardChangeListener: OnSoftKeyBoardChangeListener) {
        this.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener
    }

    interface OnSoftKeyBoardChangeListener {
        fun keyBoardShow(height: Int)
        fun keyBoardHide(height: Int)
    }

}
