/*
 * Places a unified banner view in a container at full screen width with a height derived from that
 * width, then loads it. The listener passes SDK events on to the shared callback. A close event
 * tears the view down before reporting the close. The view is created at construction, so load
 * must follow construction, and after destroy any later load returns without effect.
 */
package adsdk

import android.app.Activity
import android.view.ViewGroup
import ads.mediation.AdCallback
import ads.mediation.AdHandle
import ads.mediation.AdViewUtils
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.comm.util.AdError
import kotlin.math.roundToInt

/**
 * Banner 展示（banner2）。
 * 尺寸按屏宽等比换算。
 */
class BannerAd2(
    private val activity: Activity,
    private val container: ViewGroup,
    slotId: String,
    private val callback: AdCallback,
) : AdHandle {
    /**
     * Set to null by destroy, which makes load and any repeated destroy return early.
     */
    private var bannerView: UnifiedBannerView? = null

    private val listener =
        object : UnifiedBannerADListener {
            override fun onNoAD(cause: AdError) {
                callback.onError(cause.errorCode, cause.errorMsg ?: "")
            }

            override fun onADReceive() {
                callback.onLoaded()
            }

            override fun onADExposure() {
                callback.onShow()
            }

            override fun onADClosed() {
                // Destroy runs before onClose, so the view is already detached when the callback
                // sees the close.
                destroy()
                callback.onClose()
            }

            override fun onADClicked() {
                callback.onClick()
            }

            override fun onADLeftApplication() {}
        }

    init {
        bannerView = UnifiedBannerView(activity, slotId, listener)
    }

    fun load() {
        val view = bannerView ?: return
        val width = AdViewUtils.getScreenWidth(activity)
        // The height is the width divided by 6.4, rounded: a 1080-pixel screen gives 168.75, so
        // the height is 169.
        val height = (width / 6.4f).roundToInt()
        AdViewUtils.showAd(container, view, ViewGroup.LayoutParams(width, height))
        view.loadAD()
    }

    override fun destroy() {
        val view = bannerView ?: return
        bannerView = null
        container.removeView(view)
        view.destroy()
    }
}
