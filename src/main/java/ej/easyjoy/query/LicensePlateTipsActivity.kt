/*
 * Shows a static page of license-plate styles and explanations under a title bar whose colors
 * follow the app's dark-mode settings. Beyond the layout, its only behavior is styling the title
 * bar, closing the screen from the title bar's left button and hiding its right button.
 */
package ej.easyjoy.query

import android.os.Bundle
import android.view.View
import ej.easyjoy.base.BaseSlideFinishActivity
import ej.easyjoy.cal.constant.DarkUtils
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.titlebar.CustomTitleBar
import ej.easyjoy.wxpay.cn.R

class LicensePlateTipsActivity : BaseSlideFinishActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_license_plate_tips)
        // Dark styling applies when the user setting is on, or when the follow-system setting is
        // on and the system is currently dark. Because && binds tighter than ||, the user setting
        // alone is enough.
        if (DataShare.getValue("user_dark_model") == 1
            || DataShare.getValue("system_dark_model") == 1 && DarkUtils.getDarkModeStatus(this)
        ) {
            findViewById<CustomTitleBar>(R.id.title_bar)!!.setLeftButtonResource(R.drawable.main_back_light_icon)
            findViewById<CustomTitleBar>(R.id.title_bar)!!.setTitleTextColor(R.color.white)
            findViewById<CustomTitleBar>(R.id.title_bar)!!.setRootBackgroundResource(R.color.black)
        } else {
            findViewById<CustomTitleBar>(R.id.title_bar)!!.setLeftButtonResource(R.drawable.main_back_icon)
            findViewById<CustomTitleBar>(R.id.title_bar)!!.setTitleTextColor(R.color.main_text_light_color)
            findViewById<CustomTitleBar>(R.id.title_bar)!!.setRootBackgroundResource(R.color.white)
        }
        findViewById<CustomTitleBar>(R.id.title_bar)!!.setTitleText("车辆号牌样式及说明")
        findViewById<CustomTitleBar>(R.id.title_bar)!!.setLeftButtonOnclickListener { finish() }
        findViewById<CustomTitleBar>(R.id.title_bar)!!.setRightButtonVisible(View.GONE)
    }
}
