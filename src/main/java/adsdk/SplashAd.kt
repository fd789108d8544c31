/*
 * Fetches a splash ad without showing it, and once it has loaded, clears the container and shows
 * the ad full screen inside it. Listener events go to the callback. The destroyed flag, set by
 * destroy, keeps a late load from being reported or shown. fetchAd must be called after
 * construction.
 */
package adsdk

import android.app.Activity
import android.view.ViewGroup
import ads.mediation.AdCallback
import ads.mediation.AdHandle
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError

/**
 * 开屏广告，加载完成后全屏展示到 [container]。
 */
class SplashAd(
    activity: Activity,
    private val container: ViewGroup,
    slotId: String,
    fetchDelay: Int,
    private val callback: AdCallback,
) : AdHandle {
    private val splashAd: SplashAD
    private var destroyed = false

    private val splashAdListener =
        object : SplashADListener {
            override fun onNoAD(cause: AdError) {
                callback.onError(cause.errorCode, cause.errorMsg ?: "")
            }

            override fun onADLoaded(expireTimestamp: Long) {
                if (destroyed) return
                callback.onLoaded()
                showFullScreen()
            }

            override fun onADPresent() {}

            override fun onADTick(millisUntilFinished: Long) {}

            override fun onADExposure() {
                callback.onShow()
            }

            override fun onADDismissed() {
                callback.onClose()
            }

            override fun onADClicked() {
                callback.onClick()
            }
        }

    init {
        splashAd = SplashAD(activity, slotId, splashAdListener, fetchDelay)
    }

    private fun showFullScreen() {
        // Existing children are removed first, so the ad becomes the container's only content.
        container.removeAllViews()
        splashAd.showFullScreenAd(container)
    }

    /** 只拉取、不立即展示；加载完成后由 [showFullScreen] 展示。 */
    fun fetchAd() {
        splashAd.fetchFullScreenAdOnly()
    }

    override fun destroy() {
        destroyed = true
        // destroy may be called any number of times; each call clears the container again.
        container.removeAllViews()
    }
}
