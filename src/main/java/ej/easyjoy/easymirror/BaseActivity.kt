/*
 * Base activity that locks every screen to portrait and, by default, draws a white status bar with
 * dark icons over a layout that extends beneath it. A subclass can opt out of the status-bar
 * styling, but it has to set isHideStatusBar before calling super.onCreate, because the flag is
 * read only there. The companion flags are process-wide state shared by all activities.
 */
package ej.easyjoy.easymirror

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Read once in onCreate, so setting it after super.onCreate has no effect on the status bar.
     */
    var isHideStatusBar: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        if (!isHideStatusBar) {
            setStatusBarColor(this, R.color.white)
        }
    }

    override fun onPause() {
        super.onPause()

    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * statusColor is a color resource id, not a color value; it is resolved through the activity's
     * resources on the last line.
     */
    open fun setStatusBarColor(activity: Activity, statusColor: Int) {
        val window: Window = activity.window
        //取消状态栏.透明状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        //布局延伸到状态栏，并使用浅色状态栏（深色图标）
        window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = activity.resources.getColor(statusColor)
    }

    companion object {
        /**
         * Companion fields live for the whole process and are shared by every activity instance;
         * this class itself never reads or writes them.
         */
        var isHomeClick = false
        var isScreenOffShow = false
    }
}
