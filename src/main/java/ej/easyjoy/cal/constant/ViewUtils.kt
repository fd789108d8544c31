/*
 * Size and density helpers. Window sizes and density come from the context's resources; the real
 * sizes ask the WindowManager, through window metrics from Android 11 on and through the default
 * display's real metrics before that.
 */
package ej.easyjoy.cal.constant

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager

/**
 * Screen-size helpers. "Max" sizes are the app window's display metrics; "real" sizes include the
 * system bars.
 */
object ViewUtils {

    fun getMaxWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getMaxHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    fun getRealMaxWidth(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The bounds of the current window metrics span the whole window, including the areas
            // under the system bars.
            wm.currentWindowMetrics.bounds.width()
        } else {
            val dm = DisplayMetrics()
            // getRealMetrics fills dm with the full display size, bars included.
            @Suppress("DEPRECATION")
            wm.defaultDisplay.getRealMetrics(dm)
            dm.widthPixels
        }
    }

    fun getRealMaxHeight(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            wm.currentWindowMetrics.bounds.height()
        } else {
            val dm = DisplayMetrics()
            @Suppress("DEPRECATION")
            wm.defaultDisplay.getRealMetrics(dm)
            dm.heightPixels
        }
    }

    /** Density scale factor (e.g. 3.0 on a 480 dpi screen). */
    fun getScreenDensity(context: Context): Float = context.resources.displayMetrics.density

    /** Density in dots per inch. */
    fun getScreenPixelDensity(context: Context): Int = context.resources.displayMetrics.densityDpi

    fun dip2px(context: Context, dpValue: Number): Int {
        // Rounds half up: 10 dp at density 2.75 gives 27.5 + 0.5, so 28.
        return (dpValue.toFloat() * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    fun px2dp(context: Context, pxValue: Number): Int {
        // Same rounding in the other direction: 100 px at density 3 gives 33.33 + 0.5, so 33.
        return (pxValue.toFloat() / context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
