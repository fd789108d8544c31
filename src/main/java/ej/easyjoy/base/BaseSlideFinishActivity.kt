/*
 * onCreate builds a GestureDetector whose thresholds come from the screen width.
 * dispatchTouchEvent feeds every touch of the window to that detector before any view sees it. A
 * fling the detector accepts finishes the activity, and the touch goes no further.
 * setWindowStatusBarColor asks isDark, which subclasses may override, to choose the status-bar
 * icon shade. canShowBanner is only stored and read back here.
 */
package ej.easyjoy.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import ej.easyjoy.cal.constant.DarkUtils
import kotlin.math.abs

/**
 * Base of the secondary screens: a swipe to the right that starts near the left edge closes the
 * screen. Also carries the dark-mode check and the status-bar colour helper.
 */
open class BaseSlideFinishActivity : AppCompatActivity() {

    /**
     * False until a screen calls setCanShowBanner(true).
     */
    private var canShowBanner = false
    private lateinit var slideDetector: GestureDetector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Example: on a 1080-pixel-wide screen the fling must start within 216 pixels of the left
        // edge and travel at least 270 pixels to the right.
        val edge = resources.displayMetrics.widthPixels / 5f
        val minDistance = resources.displayMetrics.widthPixels / 4f
        slideDetector = GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                // Without the down event the start point is unknown, so such a fling never closes
                // the screen.
                if (e1 == null) return false
                val dx = e2.rawX - e1.rawX
                // Raw screen coordinates keep the test independent of which view got the touch.
                // With dx 300 and dy 100 the swipe counts, as 300 > 200; with dy 160 it does not.
                val dy = e2.rawY - e1.rawY
                // Only a mostly horizontal swipe to the right that started near the left edge.
                if (e1.rawX <= edge && dx >= minDistance && abs(dx) > abs(dy) * 2) {
                    finish()
                    return true
                }
                return false
            }
        })
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The isInitialized check covers touches that come before onCreate has built the detector.
        // When the detector reports an event handled, as after a closing fling, the views never
        // receive it.
        if (::slideDetector.isInitialized && slideDetector.onTouchEvent(ev)) {
            return true
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Same rule as the main screens: user dark mode, or follow-system while the system is dark.
     */
    open fun isDark(): Boolean {
        return DarkUtils.isAppDarkMode(this)
    }

    fun setWindowStatusBarColor(activity: Activity, colorResId: Int) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(activity, colorResId)
        val decorView = window.decorView
        // In dark mode the light-status-bar bit is cleared, so the icons are drawn light;
        // otherwise it is set for dark icons. All other visibility bits are kept.
        decorView.systemUiVisibility = if (isDark()) {
            decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        } else {
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    fun hideInputMethod(view: View) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * A screen declares when its content is ready for a banner below it.
     */
    fun setCanShowBanner(canShow: Boolean) {
        canShowBanner = canShow
    }

    fun isCanShowBanner() = canShowBanner

    /**
     * Closes the screen with a slide-out to the right, as the swipe does.
     */
    fun finishWithFun() {
        finish()
        // Called after finish, it sets this close's animations: the screen below fades in while
        // this one slides out to the right.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.slide_out_right)
    }
}
