/*
 * Builds the noise history screen by inflating activity_sound_history into the base activity's
 * module frame. It sets a dark status bar and title bar with light back and more icons. Only the
 * left button gets a listener, and it finishes the activity.
 */
package ej.easyjoy.noise

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View.OnClickListener
import ej.easyjoy.base.BaseModuleActivity
import ej.easyjoy.wxpay.cn.R

class SoundHistoryActivity: BaseModuleActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setWindowStatusBarColor(this, R.color.main_bg_color_dark)
        val view = LayoutInflater.from(this@SoundHistoryActivity).inflate(R.layout.activity_sound_history, null)
        setModuleContentView(view)
        setModuleTitle(this@SoundHistoryActivity.getString(R.string.item_noise_history))
        // This second call runs last, so it comes after the history title set on the line above.
        setModuleTitle(this@SoundHistoryActivity.getString(R.string.item_noise))

        custom_titleBar.setTitleTextColor(R.color.white)
        custom_titleBar.setRootBackgroundResource(R.color.main_bg_color_dark)
        custom_titleBar.setLeftButtonResource(R.drawable.main_back_light_icon)
        custom_titleBar.setRightButtonResource(R.drawable.main_more_light_icon)

        // Back icon closes this activity and returns to the previous screen.
        custom_titleBar.setLeftButtonOnclickListener(OnClickListener {
            finish()
        })
    }
}
