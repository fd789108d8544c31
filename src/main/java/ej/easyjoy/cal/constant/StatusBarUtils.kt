/*
 * Colours a light screen's status bar from a colour resource, with dark icons and the content laid
 * out under the bar.
 */
package ej.easyjoy.cal.constant

import android.app.Activity
import android.view.View
import android.view.WindowManager

/** Status bar colouring of the light screens (same as easymirror BaseActivity.setStatusBarColor). */
object StatusBarUtils {

    /**
     * Draws the status bar in the colour resource [colorRes] with dark icons, the layout reaching
     * under it.
     */
    @JvmStatic
    fun setStatusBarColor(activity: Activity, colorRes: Int) {
        val window = activity.window
        // A translucent status bar would override the colour set below, so that flag is cleared
        // first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Assigning the value replaces every system UI flag set earlier on this window.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = activity.resources.getColor(colorRes, activity.theme)
    }
}
