/*
 * onCreate creates a DeviceKeyMonitor whose callbacks set the companion flags isHomeClick and
 * isRecentClick. onDestroy unregisters the monitor and drops the reference. The flags are static,
 * so every screen that extends this class shares them, and this class only ever sets them to true.
 * setWindowStatusBarColor calls isDark, so a subclass that overrides isDark also changes the icon
 * shade.
 */
package ej.easyjoy.cal.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import ej.easyjoy.cal.constant.DarkUtils
import ej.easyjoy.cal.constant.DeviceKeyMonitor

/**
 * Base of the calculator's own screens: dark-mode check, status-bar colour, and the Home/Recents
 * flags that MainActivity reads before showing the unlock splash.
 */
open class BaseActivity : AppCompatActivity() {

    companion object {
        /**
         * Set when the user leaves through the Home key; cleared when one of the app's screens
         * comes back to the front.
         */
        @JvmField
        var isHomeClick = false

        /**
         * Set when the user opens the recent-apps list.
         */
        @JvmField
        var isRecentClick = false
    }

    /**
     * Null before onCreate and again after onDestroy.
     */
    private var deviceKeyMonitor: DeviceKeyMonitor? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deviceKeyMonitor = DeviceKeyMonitor(this, object : DeviceKeyMonitor.OnKeyListener {
            override fun onHomeClick() {
                isHomeClick = true
            }

            override fun onRecentClick() {
                isRecentClick = true
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ?. call skips unregistering when no monitor was created.
        deviceKeyMonitor?.unregister()
        deviceKeyMonitor = null
    }

    /**
     * Dark when the user turned dark mode on, or when "follow system" is on and the system is in
     * night mode.
     */
    open fun isDark(): Boolean {
        return DarkUtils.isAppDarkMode(this)
    }

    /**
     * Colours the status bar with the colour resource [colorResId]; dark icons are used on a light
     * bar and light icons on a dark one.
     */
    fun setWindowStatusBarColor(activity: Activity, colorResId: Int) {
        val window = activity.window
        // The translucent-status flag is cleared and system-bar backgrounds are enabled because
        // statusBarColor is only drawn under those flags.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(activity, colorResId)
        val decorView = window.decorView
        // Only the light-status-bar bit changes: it is cleared for light icons in dark mode and
        // set for dark icons otherwise. All other visibility bits are kept.
        decorView.systemUiVisibility = if (isDark()) {
            decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        } else {
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    /**
     * Finishes without touching the result: callers set their own result code first.
     */
    fun finishWithNoCode() {
        finish()
    }
}
