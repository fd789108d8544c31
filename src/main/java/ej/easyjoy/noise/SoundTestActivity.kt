/*
 * Hosts the noise screen. onCreate installs the layout, styles the title bar, adds an overflow
 * menu with history and calibration entries, and finally looks up the HomeFragment. Both the back
 * key and the title bar's left button check that fragment's isTestMode and show a toast instead of
 * finishing while a test runs.
 */
package ej.easyjoy.noise

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import ej.easyjoy.base.BaseModuleActivity
import ej.easyjoy.wxpay.cn.R

class SoundTestActivity : BaseModuleActivity() {

    /**
     * Stays null until the last step of onCreate, and also if the layout has no HomeFragment;
     * while null, back navigation finishes without any test check.
     */
    private var homeFragment: HomeFragment? = null

    /**
     * Inflates the menu row without a parent and hands it to addCalMenuItem; each entry closes the
     * menu after starting its action.
     */
    private fun addElementMenuItem() {
        val view =
            LayoutInflater.from(this).inflate(R.layout.noise_menu_item_layout, null, false)
        addCalMenuItem(view)
        val historyView = view.findViewById<TextView>(R.id.history_menu)!!
        val calibrationView = view.findViewById<TextView>(R.id.calibration_menu)!!
        historyView.setOnClickListener {
             startActivity(Intent(this, SoundHistoryActivity::class.java))
            dismissMenu()
        }
        calibrationView.setOnClickListener {
            val noiseCalibrationFragment = NoiseCalibrationFragment()
            noiseCalibrationFragment.show(supportFragmentManager, "")
            // A non-cancelable calibration dialog can't be closed by back press or by a touch
            // outside.
            noiseCalibrationFragment.isCancelable = false
            dismissMenu()
        }
    }

    override fun onBackPressed() {
        if (homeFragment != null) {
            if(homeFragment == null){
                Toast.makeText(this, "正在检测中，请停止检测后再退出", Toast.LENGTH_SHORT).show()
                return
            }
            if(homeFragment!!.isTestMode){
                Toast.makeText(this, "正在检测中，请停止检测后再退出", Toast.LENGTH_SHORT).show()
                return
            }
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setWindowStatusBarColor(this, R.color.main_bg_color_dark)
        val contentView = LayoutInflater.from(this).inflate(R.layout.activity_sound_test, null)

        setModuleContentView(contentView)
        val msg = getString(R.string.item_noise)
        setModuleTitle(msg)
        custom_titleBar.setTitleTextColor(R.color.white)
        custom_titleBar.setRootBackgroundResource(R.color.main_bg_color_dark)
        custom_titleBar.setLeftButtonResource(R.drawable.main_back_light_icon)
        custom_titleBar.setRightButtonResource(R.drawable.main_more_light_icon)
        addElementMenuItem()
        custom_titleBar.setLeftButtonOnclickListener {
            if (homeFragment != null) {
                if(homeFragment == null){
                    Toast.makeText(this, "正在检测中，请停止检测后再退出", Toast.LENGTH_SHORT).show()
                    return@setLeftButtonOnclickListener
                }
                if(homeFragment!!.isTestMode){
                    Toast.makeText(this, "正在检测中，请停止检测后再退出", Toast.LENGTH_SHORT).show()
                    return@setLeftButtonOnclickListener
                }
            }
            finish()
        }
        // The click listener above reads homeFragment only when clicked, so it sees the value
        // found here.
        homeFragment = supportFragmentManager.findFragmentById(R.id.home_fragment) as HomeFragment?

    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
