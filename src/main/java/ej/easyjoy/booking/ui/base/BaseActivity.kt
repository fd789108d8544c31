/*
 * Chooses the status bar colour and theme for each activity from values in the "data" preferences
 * file. onCreate calls updateTheme right after the superclass, and updateTheme asks isDark before
 * picking a light variant from USER_THEME.
 */
package ej.easyjoy.booking.ui.base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ej.easyjoy.cal.constant.StatusBarUtils
import ej.easyjoy.cal.constant.DarkUtils
import ej.easyjoy.wxpay.cn.R

open class BaseActivity : AppCompatActivity() {
    /**
     * user_dark_model set to 1 forces dark. Otherwise dark applies only when system_dark_model is
     * 1 and the device currently reports dark mode. Missing keys read as 0, which gives light.
     */
    open fun isDark(): Boolean {
        return if (getSharedPreferences("data", Context.MODE_PRIVATE)
                .getInt("user_dark_model", 0) == 1) {
            true
        } else {
            getSharedPreferences("data", Context.MODE_PRIVATE)
                .getInt("system_dark_model", 0) == 1 && DarkUtils.getDarkModeStatus(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateTheme()
    }

    open fun updateTheme() {
        if (isDark()){
            StatusBarUtils.setStatusBarColor(this, R.color.black)
            setTheme(R.style.main_theme_dark)
        }else{
            // USER_THEME 1 gives other_theme_light, 3 gives other_theme_light_1, and any other
            // value, including the default 0, falls through to main_theme_light with the plain
            // status bar colour.
            if(getSharedPreferences("data", Context.MODE_PRIVATE).getInt("USER_THEME", 0) == 1) {
                StatusBarUtils.setStatusBarColor(this, R.color.status_bar_color_2)
                setTheme(R.style.other_theme_light)
            }else if(getSharedPreferences("data", Context.MODE_PRIVATE).getInt("USER_THEME", 0) == 3) {
                StatusBarUtils.setStatusBarColor(this, R.color.status_bar_color_2)
                setTheme(R.style.other_theme_light_1)
            }else if(getSharedPreferences("data", Context.MODE_PRIVATE).getInt("USER_THEME", 0) == 1){
                StatusBarUtils.setStatusBarColor(this, R.color.status_bar_color_1)
                setTheme(R.style.main_theme_light_1)
            } else if(getSharedPreferences("data", Context.MODE_PRIVATE).getInt("USER_THEME", 0) == 3){
                StatusBarUtils.setStatusBarColor(this, R.color.status_bar_color_3)
                setTheme(R.style.main_theme_light_1)
            } else {
                StatusBarUtils.setStatusBarColor(this, R.color.status_bar_color)
                setTheme(R.style.main_theme_light)
            }
        }
    }
}
