/*
 * Lets the user pick one of three themes, saves the choice under USER_THEME and marks it with
 * check icons. Each pick writes to DataShare first and then calls updateTheme. updateTheme redraws
 * the icons and broadcasts action_user_dark_model with the value read back from DataShare, so the
 * write must come first or the broadcast carries the old theme. Opening the screen also broadcasts
 * the current theme.
 */
package ej.easyjoy.cal.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.ActivityUserThemeChooseBinding

class UserThemeChooseActivity : BaseActivity() {
    lateinit var binding: ActivityUserThemeChooseBinding

    /**
     * Stored values and rows do not match in order: 0 checks icon 1, 1 checks icon 3 and 2 checks
     * icon 2. Any other value leaves the icons unchanged but still sends the broadcast.
     */
    private fun updateTheme(position: Int) {
        when (position) {
            0 -> {
                setWindowStatusBarColor(this, R.color.white)
                binding.titleBar.setRootBackgroundResource(R.color.white)
                binding.checkIcon1.setBackgroundResource(R.drawable.theme_check_icon)
                binding.checkIcon2.setBackgroundResource(R.drawable.theme_uncheck_icon)
                binding.checkIcon3.setBackgroundResource(R.drawable.theme_uncheck_icon)
            }

            1 -> {
                setWindowStatusBarColor(this, R.color.white)
                binding.titleBar.setRootBackgroundResource(R.color.white)
                binding.checkIcon1.setBackgroundResource(R.drawable.theme_uncheck_icon)
                binding.checkIcon2.setBackgroundResource(R.drawable.theme_uncheck_icon)
                binding.checkIcon3.setBackgroundResource(R.drawable.theme_check_icon)
            }

            2 -> {
                setWindowStatusBarColor(this, R.color.white)
                binding.titleBar.setRootBackgroundResource(R.color.white)
                binding.checkIcon1.setBackgroundResource(R.drawable.theme_uncheck_icon)
                binding.checkIcon2.setBackgroundResource(R.drawable.theme_check_icon)
                binding.checkIcon3.setBackgroundResource(R.drawable.theme_uncheck_icon)
            }
        }
        sendThemeBroadcast(position)
    }

    private fun sendThemeBroadcast(position: Int) {
        val intent = Intent()
        intent.action = "action_user_dark_model"
        // The extra is read from storage, not taken from position.
        intent.putExtra("user_theme_key", DataShare.getValue("USER_THEME"))
        sendBroadcast(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setWindowStatusBarColor(this, R.color.white)
        binding = ActivityUserThemeChooseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val currentTheme = DataShare.getValue("USER_THEME")
        updateTheme(currentTheme)
        binding.titleBar.setTitleText("更换主题")
        binding.titleBar.setLeftButtonResource(R.drawable.back_icon)
        binding.titleBar.setLeftButtonOnclickListener {
            finish()
        }
        binding.titleBar.setRightButtonVisible(View.GONE)
        binding.checkView1.setOnClickListener {
            DataShare.putValue("USER_THEME", 0)
            updateTheme(0)
        }
        // Row 2 stores 2 and row 3 stores 1, matching the icon mapping in updateTheme. Changing
        // one side without the other shows the wrong check mark.
        binding.checkView2.setOnClickListener {
            DataShare.putValue("USER_THEME", 2)
            updateTheme(2)
        }
        binding.checkView3.setOnClickListener {
            DataShare.putValue("USER_THEME", 1)
            updateTheme(1)
        }
    }
}
