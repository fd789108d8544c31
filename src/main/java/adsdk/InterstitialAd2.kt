/*
 * Wraps a unified interstitial ad that shows itself as soon as it is received, choosing the
 * full-screen or plain load and show calls by the fullScreen flag. The listener passes SDK events
 * on to the callback. A destroyed flag, set once by destroy, stops a late receive from showing
 * anything, and a finishing activity is skipped as well. load must be called after construction to
 * request an ad.
 */
package adsdk

import android.app.Activity
import ads.mediation.AdCallback
import ads.mediation.AdHandle
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.comm.util.AdError

/**
 * 插屏广告（interstitial2），支持全屏与普通插屏。
 * 加载完成立即自动展示。
 */
class InterstitialAd2(
    private val activity: Activity,
    slotId: String,
    private val fullScreen: Boolean,
    private val callback: AdCallback,
) : AdHandle {
    private val interstitialAd: UnifiedInterstitialAD
    private var destroyed = false

    private val listener =
        object : UnifiedInterstitialADListener {
            override fun onNoAD(cause: AdError) {
                callback.onError(cause.errorCode, cause.errorMsg ?: "")
            }

            override fun onADReceive() {
                // A receive that arrives after destroy, or while the activity is finishing,
                // neither reports loaded nor shows the ad.
                if (destroyed || activity.isFinishing) return
                callback.onLoaded()
                if (fullScreen) {
                    interstitialAd.showFullScreenAD(activity)
                } else {
                    interstitialAd.show()
                }
            }

            override fun onVideoCached() {}

            override fun onADExposure() {
                callback.onShow()
            }

            override fun onRenderSuccess() {}

            override fun onRenderFail() {
                // A render failure is reported as an error with the fixed code -10003.
                callback.onError(-10003, "render failed")
            }

            override fun onADClicked() {
                callback.onClick()
            }

            override fun onADLeftApplication() {}

            override fun onADClosed() {
                callback.onClose()
            }

            override fun onADOpened() {}
        }

    init {
        interstitialAd = UnifiedInterstitialAD(activity, slotId, listener)
    }

    fun load() {
        if (fullScreen) {
            interstitialAd.loadFullScreenAD()
        } else {
            interstitialAd.loadAD()
        }
    }

    override fun destroy() {
        // The guard makes sure close and destroy reach the SDK object only once.
        if (destroyed) return
        destroyed = true
        interstitialAd.close()
        interstitialAd.destroy()
    }
}
