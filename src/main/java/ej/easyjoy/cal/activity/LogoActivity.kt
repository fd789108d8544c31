/*
 * Splash screen that decides how the app reaches MainActivity. A "FloatStart" launch, or a
 * launcher relaunch onto a task that is already running, skips the splash entirely. On first run
 * it shows a privacy dialog, and confirming it records consent, starts the SDKs and shows the
 * splash ad. On later runs the splash ad shows right away. Closing, failing, skipping or returning
 * from the ad all end in goToLauch, whose one-shot flag makes sure MainActivity is started once,
 * with the stored "defaultLunch" value as its "type" extra.
 */
package ej.easyjoy.cal.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import ej.easyjoy.cal.CalApplication
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.common.base.PrivacyDialogFragment
import ej.easyjoy.common.newAd.AdListener
import ej.easyjoy.common.newAd.AdManager
import ej.easyjoy.common.newAd.GMSplashAd
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.ActivityLogoBinding

/**
 * logo闪屏页
 */
class LogoActivity : AppCompatActivity() {

    companion object {
        private const val AUTO_HIDE = true

        private const val AUTO_HIDE_DELAY_MILLIS = 300

    }

    lateinit var binding: ActivityLogoBinding
    /**
     * Kept so goToLauch can release the ad before leaving.
     */
    private var gmSplashAd: GMSplashAd? = null
    /**
     * Set once the ad is displayed so goToLauch leaves without the extra wait.
     */
    private var isAdShow = false
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Launch target read from "defaultLunch" and passed to MainActivity as "type".
     */
    private var mindex = 0
    /**
     * Pause between goToLauch and opening MainActivity: 1500 ms by default, set to 0 by the skip
     * button or after an ad was shown, so an ad error still waits 1500 ms.
     */
    private var delayTime = 1500L
    /**
     * One-shot guard, because several callbacks can each call goToLauch.
     */
    private var isCustomFinishing = false
    /**
     * Set when the ad is clicked, so that returning to this screen in onResume continues on to
     * MainActivity.
     */
    private var bClicked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val startIntent = intent
        val mFlash = startIntent.getBooleanExtra("FloatStart", false)
        // A launch that carries "FloatStart" goes straight to MainActivity with no splash, no
        // dialog and no "type" extra.
        if (mFlash) {
            val intent = Intent(this@LogoActivity, MainActivity::class.java)
            startActivity(intent)
            finish()
            return
        }
        // A launcher MAIN intent on a task whose root is another activity means the app is already
        // open; finishing here returns the user to that task instead of stacking a new splash.
        if (!isTaskRoot) {
            val action: String? = startIntent.action
            if (startIntent.hasCategory(Intent.CATEGORY_LAUNCHER)
                && action == Intent.ACTION_MAIN
            ) {
                finish()
                return
            }
        }
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // From Android P, short-edges cutout mode lets the fullscreen splash extend into the notch
        // area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val attributes = window.attributes
            attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = attributes
        }
        binding = ActivityLogoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // First run: the theme is set to 0 and "defaultLunch" to 1, so mindex reads back as 1.
        if (DataShare.getValue("first") == 0) {
            DataShare.putValue("USER_THEME", 0)
            DataShare.putValue("defaultLunch", 1)
            showSecretDialog()
            mindex = DataShare.getValue("defaultLunch")
        } else {
            mindex = DataShare.getValue("defaultLunch")
            showSplash()
        }
        binding.logoSkipButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                delayTime = 0
                goToLauch(mindex)
            }
        })
    }

    /**
     * Shows the skip button 1 s after the splash starts; goToLauch removes it if the screen is
     * left sooner.
     */
    private val skipRunnable = object : Runnable {
        override fun run() {
            binding.logoSkipButton.visibility = View.VISIBLE
        }
    }

    private fun showSecretDialog() {
        val privacyDialogFragment = PrivacyDialogFragment()
        val appContext: String = resources.getString(ej.easyjoy.wxpay.cn.R.string.app_name)
        privacyDialogFragment.setTitle(appContext)
        privacyDialogFragment.setCancelable(false)
        privacyDialogFragment.setOnConfirmListener(object : PrivacyDialogFragment.OnConfirmListener {
            override fun onClick(isConfirm: Boolean) {
                if (isConfirm) {
                    // "first" is stored before initBaseSdk runs, and the time saved next is what
                    // onRequestPermissionsResult measures the 24-hour window from.
                    DataShare.putValue("first", 1)
                    DataShare.putLongValue("show_splash_ad_time", System.currentTimeMillis())
                    val app = CalApplication.getInstance()
                    app!!.initBaseSdk()
                    privacyDialogFragment.dismiss()
                    showSplash()
                } else {
                    // Declining closes the screen with "first" still 0, so the dialog appears
                    // again on the next launch.
                    finish()
                }
            }
        }, R.drawable.click_button_bg_17, R.drawable.click_button_bg_4)
        privacyDialogFragment.setOnUrlClickListener(
            object : PrivacyDialogFragment.
            OnUrlClickListener {
                override fun onClick(position: Int) {
                    // Position 0 opens the privacy page and 1 opens the user agreement; any other
                    // position does nothing.
                    if (position == 0) {
                        val intent =
                            Intent(this@LogoActivity, PrivacyActivity::class.java)
                        startActivity(intent)
                    } else if (position == 1) {
                        val intent =
                            Intent(this@LogoActivity, UserAgreementActivity::class.java)
                        startActivity(intent)
                    }
                }
            })
        privacyDialogFragment.show(supportFragmentManager, "")
    }

    override fun onResume() {
        super.onResume()
        // After an ad click takes the user elsewhere, coming back continues to MainActivity.
        if (bClicked) {
            goToLauch(mindex)
        }
    }

    private fun showSplash() {
        handler.postDelayed(skipRunnable, 1000);

        // The ad renders into adsContaner; both close and error hand over to goToLauch, so a
        // failed ad never leaves the user stuck here.
        gmSplashAd = AdManager.instance
            .showGMSplashAd(this, binding.adsContaner, "YOUR_GM_SPLASH_AD_UNIT_ID", "YOUR_PANGLE_APP_ID", "YOUR_PANGLE_SPLASH_CODE_ID", object : AdListener() {
                override fun adShow() {
                    super.adShow()
                    isAdShow = true
                }

                override fun adClose() {
                    super.adClose()
                    goToLauch(mindex)
                }

                override fun adClick() {
                    super.adClick()
                    bClicked = true
                }

                override fun adError(error: String) {
                    super.adError(error)
                    goToLauch(mindex)
                }
            })

    }

    /**
     * The ad is released on every call, but the guard below means only the first call schedules
     * MainActivity; for example, adClose followed by onResume after a click starts it once.
     */
    private fun goToLauch(index: Int) {
        if (gmSplashAd != null) {
            gmSplashAd!!.releaseAd()
            gmSplashAd = null
        }
        if (!isCustomFinishing) {
            isCustomFinishing = true
            handler.removeCallbacks(skipRunnable)
            // The ad already took the user's time, so there is no further delay.
            if (isAdShow) {
                delayTime = 0;
                isAdShow = false
            }
            // Posted on the main handler; finish removes the splash from the back stack so
            // pressing back cannot return to it.
            handler.postDelayed({
                val intent = Intent(this@LogoActivity, MainActivity::class.java)
                intent.putExtra("type", index)
                startActivity(intent)
                finish()
            }, delayTime)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    //禁用返回键和home键
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // For request code 1, the splash ad shows again only if more than 86,400,000 ms (24 h)
        // have passed since consent was stored; otherwise the screen moves straight on.
        if (1 == requestCode) {
            val mTime = System.currentTimeMillis() - DataShare.getLongValue("show_splash_ad_time")
            if (mTime > 24 * 3600 * 1000) {
                showSplash()
            } else {
                goToLauch(mindex)
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun hasAllPermission(grantResults: IntArray): Boolean {
        for (result in grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return false
            }
        }
        return true
    }
}
