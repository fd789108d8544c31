/*
 * Gates, loads and shows ads from several SDKs behind one shared instance. The init methods pass
 * an app id and the app label to AdManager2, TTAdSdk, GMMediationAdSdk or KsAdSDK. Each show
 * method except showCustomAd first checks showAdForAuditing, which stores the first-use time in
 * SharedPreferences. When that check passes, the QQ methods call AdManager2 and wrap the AdHandle
 * it returns. The GM methods instead build an SDK ad object, attach listeners, load a slot sized
 * from the display metrics and show the ad once it has loaded. Every result wraps an AdHandle
 * whose destroy frees the ad, so callers should release it when they are done.
 */
package ej.easyjoy.common.newAd

import adsdk.GdtAdProvider
import ads.mediation.AdManager2
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.GMAdConfig
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.bytedance.msdk.api.v2.PangleNetworkRequestInfo
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdListener
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.SdkConfig
import ads.mediation.AdHandle
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd as GMBannerAdSdk
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd as GMInterstitialAdSdk
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd as GMSplashAdSdk

class AdManager {

    companion object {
        /**
         * Created on first access, and the lock keeps concurrent first calls to a single instance.
         */
        val instance: AdManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AdManager()
        }
    }

    fun initQQAdSdk(context: Context, appId: String) {
        // The showQQ methods and showNativeAd all call into AdManager2, which is set up here with
        // GdtAdProvider and the given appId.
        AdManager2.initialize(context, GdtAdProvider(), appId)
    }

    //初始化穿山甲SDK
    fun initTTAdSdk(context: Context, appId: String) {
        TTAdSdk.init(context, TTAdConfig.Builder().appId(appId).appName(appName(context)).build())
    }

    //初始化GroMore聚合SDK
    fun initGMAdSdk(context: Context, appId: String) {
        GMMediationAdSdk.initialize(
            context,
            GMAdConfig.Builder().setAppId(appId).setAppName(appName(context)).build()
        )
    }

    //初始化快手SDK
    fun initKSAdSdk(context: Context, appId: String) {
        KsAdSDK.init(context, SdkConfig.Builder().appId(appId).appName(appName(context)).build())
    }

    /**
     * The application's display label, passed as the app name to each SDK builder.
     */
    private fun appName(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()

    /**
     * Returns false until more than delayShowAdDay days have passed since first_ad_time, and true
     * after that unless ad_hide_state is set. For example, if the time was stored at T, a call at
     * T+23h gives false and a call at T+25h gives true.
     */
    fun showAdForAuditing(context: Context): Boolean {
        // 首次安装应用，延期显示广告日期在这里修改
        val delayShowAdDay = 1
        // Shares the data file and the first_ad_time key with showAdAfterFirstDay, so whichever
        // method runs first starts the clock for both.
        val sharedPreferences = context.getSharedPreferences("data", Context.MODE_MULTI_PROCESS)
        // Zero means the time is unset, so the current time is written only once, on the first
        // call.
        if (sharedPreferences.getLong("first_ad_time", 0L) == 0L) {
            sharedPreferences.edit().putLong("first_ad_time", System.currentTimeMillis()).commit()
        }
        // The limit is computed in Int at 86,400,000 ms per day, so delayShowAdDay must stay at 24
        // or below to avoid overflow.
        return if (System.currentTimeMillis() - sharedPreferences.getLong(
                "first_ad_time",
                0L
            ) > 1000 * 60 * 60 * 24 * delayShowAdDay
        ) {
            // A missing ad_hide_state counts as false, so ads show once the delay has passed.
            !sharedPreferences.getBoolean("ad_hide_state", false)
        } else {
            false
        }
    }

    /**
     * Applies the same one-day test as showAdForAuditing but ignores ad_hide_state, and it also
     * starts the first_ad_time clock if it is unset.
     */
    fun showAdAfterFirstDay(context: Context): Boolean {
        val sharedPreferences = context.getSharedPreferences("data", Context.MODE_MULTI_PROCESS)
        if (sharedPreferences.getLong("first_ad_time", 0L) == 0L) {
            sharedPreferences.edit().putLong("first_ad_time", System.currentTimeMillis()).commit()
        }
        return System.currentTimeMillis() - sharedPreferences.getLong(
            "first_ad_time",
            0L
        ) > 1000 * 60 * 60 * 24 * 1
    }

    fun showCustomAd(context: Context) {
        val viewIntent =
            Intent("android.intent.action.VIEW", Uri.parse("https://www.apps.example"))
        // Needed because context may not be an Activity, and starting an activity from a plain
        // Context requires a new task.
        viewIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(viewIntent)
    }

    /**
     * 显示QQ开屏广告
     * @param adContainer 用于显示开屏的容器
     */
    fun showQQSplashAd(
        activity: Activity,
        adContainer: ViewGroup,
        qqId: String,
        adListener: AdListener
    ): SplashAd? {
        // Like showQQNativeAd, a blocked request is reported through adError. showQQFullVideoAd,
        // showQQInterstitialAd and showQQBannerAd instead return null without calling the
        // listener.
        if (!showAdForAuditing(activity)) {
            adListener.adError("")
            return null
        }
        // When AdManager2 returns null, the result is null and this method makes no listener call.
        return AdManager2.showNativeAd(activity, adContainer, qqId, adListener.toNm())?.let {
            SplashAd(it)
        }
    }

    /**
     * 显示QQ原生广告
     * @param adContainer 用于显示广告的容器
     * @param adListener 广告监听
     */
    fun showQQNativeAd(
        context: Context,
        adContainer: ViewGroup,
        qqId: String,
        adListener: AdListener
    ): NativeAd? {
        if (!showAdForAuditing(context)) {
            adListener.adError("")
            return null
        }
        // toNm(true) makes adShow fire as soon as the ad loads, instead of waiting for the SDK's
        // show event.
        return AdManager2.showBannerSized(context, adContainer, qqId, adListener.toNm(true))?.let {
            NativeAd(it)
        }
    }

    /**
     * 显示QQ全屏跳转的插页广告
     * @param qqId 广告位id
     * @param adListener 广告监听
     */
    fun showQQFullVideoAd(
        activity: Activity,
        qqId: String,
        adListener: AdListener
    ): FullVideoAd? {
        if (!showAdForAuditing(activity)) {
            return null
        }
        return AdManager2.showRewardedVideo(activity, qqId,adListener.toNm())?.let {
            FullVideoAd(it)
        }
    }

    /**
     * 显示QQ插页广告
     * @param qqId 广告位id
     * @param adListener 广告监听
     */
    fun showQQInterstitialAd(
        activity: Activity,
        qqId: String,
        adListener: AdListener
    ): InterstitialAd? {
        if (!showAdForAuditing(activity)) {
            return null
        }
        return AdManager2.showInterstitial(activity, qqId,adListener.toNm())?.let {
            InterstitialAd(it)
        }
    }

    /**
     * 显示QQ横幅广告
     * @param adContainer 用于显示广告的容器
     * @param adListener 广告监听
     */
    fun showQQBannerAd(
        activity: Activity,
        adContainer: ViewGroup,
        qqId: String,
        adListener: AdListener
    ): BannerAd? {
        if (!showAdForAuditing(activity)) {
            return null
        }
        return AdManager2.showBanner(activity, adContainer, qqId,adListener.toNm())?.let {
            BannerAd(it)
        }
    }

    /**
     * 显示GroMore开屏广告
     * @param gmId GroMore广告位id
     * @param pangleAppId/pangleCodeId GroMore配置未拉取到时兜底使用的穿山甲开屏位
     */
    fun showGMSplashAd(
        activity: Activity,
        adContainer: ViewGroup,
        gmId: String,
        pangleAppId: String,
        pangleCodeId: String,
        adListener: AdListener
    ): GMSplashAd? {
        // Same gate as showQQSplashAd: the caller hears adError("") and moves on.
        if (!showAdForAuditing(activity)) {
            adListener.adError("")
            return null
        }
        // Skip and dismiss both map to adClose, so a caller cannot tell one from the other.
        val splashAd = GMSplashAdSdk(activity, gmId)
        splashAd.setAdSplashListener(object : GMSplashAdListener {
            override fun onAdClicked() {
                adListener.adClick()
            }

            override fun onAdShow() {
                adListener.adShow()
            }

            override fun onAdShowFail(error: AdError) {
                adListener.adError(error.message ?: "")
            }

            override fun onAdSkip() {
                adListener.adClose()
            }

            override fun onAdDismiss() {
                adListener.adClose()
            }
        })
        val metrics = activity.resources.displayMetrics
        // The splash slot is requested at the full display size in pixels.
        val slot = GMAdSlotSplash.Builder()
            .setImageAdSize(metrics.widthPixels, metrics.heightPixels)
            .build()
        // The splash is shown into adContainer only after a successful load, and a timeout reaches
        // the listener as adError with the message timeout.
        splashAd.loadAd(slot, PangleNetworkRequestInfo(pangleAppId, pangleCodeId), object : GMSplashAdLoadCallback {
            override fun onSplashAdLoadFail(error: AdError) {
                adListener.adError(error.message ?: "")
            }

            override fun onSplashAdLoadSuccess() {
                adListener.adLoad()
                splashAd.showAd(adContainer)
            }

            override fun onAdLoadTimeout() {
                adListener.adError("timeout")
            }
        })
        // This handle only destroys the SDK object and leaves adContainer as it is.
        return GMSplashAd(object : AdHandle {
            override fun destroy() {
                splashAd.destroy()
            }
        })
    }

    /**
     * 显示GroMore插屏广告，加载完成后立即展示
     */
    fun showGMInterstitialAd(
        activity: Activity,
        gmId: String,
        adListener: AdListener
    ): GMInterstitialAd? {
        if (!showAdForAuditing(activity)) {
            return null
        }
        val interstitialAd = GMInterstitialAdSdk(activity, gmId)
        val metrics = activity.resources.displayMetrics
        val slot = GMAdSlotInterstitial.Builder()
            .setImageAdSize(metrics.widthPixels * 2 / 3, metrics.widthPixels * 2 / 3)
            .build()
        interstitialAd.loadAd(slot, object : GMInterstitialAdLoadCallback {
            override fun onInterstitialLoadFail(error: AdError) {
                adListener.adError(error.message ?: "")
            }

            override fun onInterstitialLoad() {
                // No show once the page is going away.
                if (activity.isFinishing) return
                adListener.adLoad()
                // The listener is attached after the load and before showAd, so show, click and
                // close events are forwarded only for an ad that has loaded.
                interstitialAd.setAdInterstitialListener(object : GMInterstitialAdListener {
                    override fun onInterstitialShow() {
                        adListener.adShow()
                    }

                    override fun onInterstitialShowFail(error: AdError) {
                        adListener.adError(error.message ?: "")
                    }

                    override fun onInterstitialAdClick() {
                        adListener.adClick()
                    }

                    override fun onInterstitialClosed() {
                        adListener.adClose()
                    }
                })
                interstitialAd.showAd(activity)
            }
        })
        return GMInterstitialAd(object : AdHandle {
            override fun destroy() {
                interstitialAd.destroy()
            }
        })
    }

    /**
     * 显示GroMore全屏插屏广告，加载完成后立即展示
     */
    fun showGMFullInterstitialAd(
        activity: Activity,
        gmId: String,
        adListener: AdListener
    ): GMInterstitialAd? {
        if (!showAdForAuditing(activity)) {
            return null
        }
        val fullAd = GMInterstitialFullAd(activity, gmId)
        val metrics = activity.resources.displayMetrics
        val slot = GMAdSlotInterstitialFull.Builder()
            .setImageAdSize(metrics.widthPixels, metrics.heightPixels)
            .build()
        fullAd.loadAd(slot, object : GMInterstitialFullAdLoadCallback {
            override fun onInterstitialFullLoadFail(error: AdError) {
                adListener.adError(error.message ?: "")
            }

            override fun onInterstitialFullAdLoad() {
                // adLoad fires here, but showing waits for onInterstitialFullCached. If the
                // activity is finishing by then, adLoad has been reported with no show following
                // it.
                adListener.adLoad()
            }

            // Shown once cached, so a video ad plays without buffering.
            override fun onInterstitialFullCached() {
                if (activity.isFinishing) return
                fullAd.setInterstitialFullAdListener(object : GMInterstitialFullAdListener {
                    override fun onInterstitialFullShow() {
                        adListener.adShow()
                    }

                    override fun onInterstitialFullShowFail(error: AdError) {
                        adListener.adError(error.message ?: "")
                    }

                    override fun onInterstitialFullClick() {
                        adListener.adClick()
                    }

                    override fun onInterstitialFullClosed() {
                        adListener.adClose()
                    }
                })
                fullAd.showAd(activity)
            }
        })
        // Returns the same GMInterstitialAd wrapper type as showGMInterstitialAd.
        return GMInterstitialAd(object : AdHandle {
            override fun destroy() {
                fullAd.destroy()
            }
        })
    }

    /**
     * 显示GroMore横幅广告，宽为容器宽（未测量时取屏宽），高按 6.4:1
     */
    fun showGMBannerAd(
        activity: Activity,
        adContainer: ViewGroup,
        gmId: String,
        adListener: AdListener
    ): GMBannerAd? {
        if (!showAdForAuditing(activity)) {
            return null
        }
        val bannerAd = GMBannerAdSdk(activity, gmId)
        bannerAd.setAdBannerListener(object : GMBannerAdListener {
            override fun onAdShow() {
                adListener.adShow()
            }

            override fun onAdShowFail(error: AdError) {
                adListener.adError(error.message ?: "")
            }

            override fun onAdClicked() {
                adListener.adClick()
            }

            override fun onAdClosed() {
                // Clearing the container on close removes the banner view that onAdLoaded added.
                adContainer.removeAllViews()
                adListener.adClose()
            }
        })
        // A container that has not been laid out reports width 0. For example, a width of 1080
        // gives a 1080x168 slot, because 1080/6.4 = 168.75 is truncated.
        val width = if (adContainer.width > 0) adContainer.width else activity.resources.displayMetrics.widthPixels
        val slot = GMAdSlotBanner.Builder()
            .setImageAdSize(width, (width / 6.4f).toInt())
            .build()
        bannerAd.loadAd(slot, object : GMBannerAdLoadCallback {
            override fun onAdFailedToLoad(error: AdError) {
                adListener.adError(error.message ?: "")
            }

            override fun onAdLoaded() {
                // Without a banner view the load is dropped: the container is untouched and adLoad
                // is not called.
                val view = bannerAd.bannerView ?: return
                // Clearing first replaces any earlier banner, so the container holds only this
                // one.
                adContainer.removeAllViews()
                adContainer.addView(view)
                adListener.adLoad()
            }
        })
        return GMBannerAd(object : AdHandle {
            override fun destroy() {
                // Unlike the other GM handles, this one also empties adContainer.
                adContainer.removeAllViews()
                bannerAd.destroy()
            }
        })
    }

    /**
     * 显示原生广告（悬浮窗设置页）。四个广告位分属穿山甲、广点通、快手、GroMore；
     * 当前聚合层（AdManager2）只接入了广点通，故用 qqId 拉取。
     */
    fun showNativeAd(
        activity: Activity,
        adContainer: ViewGroup,
        ttCodeId: String,
        qqId: String,
        ksPosId: Long,
        gmId: String,
        adListener: AdListener
    ): NativeAd? {
        // Uses the same gate, listener mapping and result as showQQNativeAd, with the activity
        // passed as its Context.
        return showQQNativeAd(activity, adContainer, qqId, adListener)
    }
}
