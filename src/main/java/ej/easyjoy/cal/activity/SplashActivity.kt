/*
 * A splash screen that may show a splash ad and then finishes itself. onCreate sets full-screen
 * window flags and asks the AdManager whether an ad may be shown; it either starts the ad or goes
 * straight to hide. hide is the common exit point: guarded by isCustomFinishing, it finishes after
 * delayTime milliseconds. That delay is 500 by default and 0 once an ad has shown or failed, or
 * the skip button was pressed. A skip button appears two seconds after the ad starts.
 */
package ej.easyjoy.cal.activity

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import ej.easyjoy.common.newAd.AdListener
import ej.easyjoy.common.newAd.AdManager
import ej.easyjoy.wxpay.cn.R

class SplashActivity : Activity() {
    private var adManager: AdManager? = null
    private var adLayout: LinearLayout? = null
    /**
     * Set by the ad click callback, so that onResume calls hide when the user comes back.
     */
    private var isClicked = false
    /**
     * Lets hide post the delayed finish only once, even if several callbacks call it.
     */
    private var isCustomFinishing = false
    private var isAdShow = false
    /**
     * Milliseconds between the call to hide and finish().
     */
    private var delayTime: Long = 500
    private var handler = Handler()
    private val skipRunnable = Runnable { logoSkipButton.visibility = View.VISIBLE }

    /**
     * The empty body keeps the back key from closing the splash screen.
     */
    override fun onBackPressed() {

    }

    private fun showLogoAd() {
        // hide removes this callback, so the skip button appears only if two seconds pass before
        // hide runs.
        handler.postDelayed(skipRunnable, 2000)
        adManager!!.showQQSplashAd(this, adLayout!!, "SPLASH_AD_POSITION_ID", object : AdListener() {
            override fun adClick() {
                isClicked = true
            }

            override fun adError(error: String) {
                // Marking the ad as shown on error makes hide finish with no 500 ms delay.
                isAdShow = true
                hide()

            }

            override fun adClose() {
                isAdShow = true
                hide()
            }

            override fun adShow() {
                super.adShow()
                isAdShow = true
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window.requestFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // On API 28 and later, lets the content extend into the display cutout along the short
        // edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_logo)
        adManager = AdManager.instance
        adLayout = findViewById<LinearLayout>(R.id.ads_contaner)
        if (adManager!!.showAdForAuditing(this)) {
            showLogoAd()
        } else {
            hide()
        }
        logoSkipButton.setOnClickListener {
            delayTime = 0
            hide()
        }
        isCustomFinishing = false
    }

    fun hide() {
        BaseActivity.isHomeClick = false
        BaseActivity.isRecentClick = false
        handler.removeCallbacks(skipRunnable)
        if (!isCustomFinishing) {
            isCustomFinishing = true
            // Example: when the ad closes, isAdShow is true, so delayTime becomes 0 and finish
            // runs on the next message loop. When no ad is shown, delayTime stays 500 and the
            // finish comes after half a second.
            if (isAdShow) {
                delayTime = 0
                isAdShow = false
            }
            handler.postDelayed({
                finish()
            }, delayTime)
        }
    }

    override fun onResume() {
        super.onResume()
        // An ad click usually takes the user away. On return, this ends the splash screen.
        if (isClicked) {
            hide()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
