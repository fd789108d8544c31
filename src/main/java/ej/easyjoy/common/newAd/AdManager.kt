package ej.easyjoy.common.newAd

import adsdk.GdtAdProvider
import ads.mediation.AdManager2
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup

/**
 * Shared through instance and holds no fields. Every check reads the "data" SharedPreferences.
 */
class AdManager {

    companion object {
        val instance: AdManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AdManager()
        }
    }

    fun initQQAdSdk(context: Context, appId: String) {
        AdManager2.initialize(context, GdtAdProvider(), appId)
    }

    /**
     * False until delayShowAdDay days after the first check, then true unless "ad_hide_state" is
     * set.
     */
    fun showAdForAuditing(context: Context): Boolean {
        // 首次安装应用，延期显示广告日期在这里修改
        val delayShowAdDay = 1
        val sharedPreferences = context.getSharedPreferences("data", Context.MODE_MULTI_PROCESS)
        // 0 means unset. The first check stores the current time, so the delay counts from then,
        // not from install.
        if (sharedPreferences.getLong("first_ad_time", 0L) == 0L) {
            sharedPreferences.edit().putLong("first_ad_time", System.currentTimeMillis()).commit()
        }
        // One day is 86,400,000 ms, so a first_ad_time 23 hours old still gives false.
        return if (System.currentTimeMillis() - sharedPreferences.getLong(
                "first_ad_time",
                0L
            ) > 1000 * 60 * 60 * 24 * delayShowAdDay
        ) {
            !sharedPreferences.getBoolean("ad_hide_state", false)
        } else {
            false
        }
    }

    /**
     * Same first-time stamp as showAdForAuditing, but the delay is fixed at one day and
     * ad_hide_state is ignored.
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
        // Splash and native call adError("") when blocked. Full video, interstitial and banner
        // only return null.
        if (!showAdForAuditing(activity)) {
            adListener.adError("")
            return null
        }
        // Null when AdManager2 returns no handle.
        return AdManager2.showSplash(activity, adContainer, qqId, adListener.toNm())?.let {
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
        // Native ads report shown as soon as they load.
        return AdManager2.showNative(context, adContainer, qqId, adListener.toNm(true))?.let {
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
        return AdManager2.showFullVideo(activity, qqId,adListener.toNm())?.let {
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
}
