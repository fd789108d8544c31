/*
 * Loads one native express ad, renders it, adds it to the container and passes its events on to
 * the callback. The listener is the only place that sets adView. destroy marks the wrapper as
 * destroyed and removes and frees any view it holds. A close event calls destroy before reporting
 * the close. Video ads are set to play muted under a fixed autoplay policy.
 */
package adsdk

import android.content.Context
import android.view.ViewGroup
import ads.mediation.AdCallback
import ads.mediation.AdHandle
import ads.mediation.AdViewUtils
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.comm.util.AdError

/**
 * 信息流模板广告（NativeExpressAD）。
 */
class NativeAd2(
    context: Context,
    private val container: ViewGroup,
    slotId: String,
    private val callback: AdCallback,
) : AdHandle {
    private val expressAd: NativeExpressAD
    private var adView: NativeExpressADView? = null
    private var destroyed = false

    private val adListener =
        object : NativeExpressAD.NativeExpressADListener {
            override fun onNoAD(cause: AdError) {
                callback.onError(cause.errorCode, cause.errorMsg ?: "")
            }

            override fun onADLoaded(ads: MutableList<NativeExpressADView>) {
                // Only the first view in the list is used; an empty list is reported as error
                // -10003.
                val ad = ads.firstOrNull()
                if (ad == null) {
                    callback.onError(-10003, "empty list")
                    return
                }
                // An ad that arrives after destroy is freed at once instead of being attached.
                if (destroyed) {
                    ad.destroy()
                    return
                }
                // Any earlier view is freed before it is replaced, so the wrapper holds only one
                // view.
                adView?.destroy()
                adView = ad
                ad.render()
                AdViewUtils.showAd(container, ad)
                callback.onLoaded()
            }

            override fun onRenderFail(ad: NativeExpressADView) {
                callback.onError(-10003, "render failed")
            }

            override fun onRenderSuccess(ad: NativeExpressADView) {}

            override fun onADExposure(ad: NativeExpressADView) {
                callback.onShow()
            }

            override fun onADClicked(ad: NativeExpressADView) {
                callback.onClick()
            }

            override fun onADClosed(ad: NativeExpressADView) {
                destroy()
                callback.onClose()
            }

            override fun onADLeftApplication(ad: NativeExpressADView) {}
        }

    init {
        expressAd = NativeExpressAD(context, ADSize(-1, -2), slotId, adListener)
        expressAd.setVideoOption(
            VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build(),
        )
    }

    fun load() {
        // Requests a single ad, which matches the listener's use of only the first entry.
        expressAd.loadAD(1)
    }

    override fun destroy() {
        // The flag is set before the null check, so an ad still in flight is discarded on arrival
        // even when no view exists yet.
        destroyed = true
        val ad = adView ?: return
        adView = null
        container.removeView(ad)
        ad.destroy()
    }
}
