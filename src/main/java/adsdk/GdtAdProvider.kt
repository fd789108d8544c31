/*
 * Adapts the GDT SDK to the mediation AdNetwork contract. Initialize writes the privacy settings
 * into GlobalSetting, initializes without starting, then starts with a listener that reports the
 * outcome through done. Each create method builds the matching ad wrapper, starts its load or
 * fetch at once and returns it as an AdHandle for the caller to destroy later. Readiness comes
 * from a flag that is always true.
 */
package adsdk

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import ads.mediation.AdCallback
import ads.mediation.AdHandle
import ads.mediation.AdNetwork
import ads.mediation.AdPrivacy
import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.managers.setting.GlobalSetting

/**
 * GDT 广告 SDK 适配器。
 * 隐私配置经 [GlobalSetting] 写入，在 `initWithoutStart` 之前完成。
 */
class GdtAdProvider : AdNetwork {
    private val providerName = "gdt"

    override fun getName(): String = providerName

    private val enabled = true

    override fun isReady(): Boolean = enabled

    // region SDK 初始化
    override fun initialize(
        context: Context,
        appId: String,
        privacy: AdPrivacy,
        done: (Boolean, String) -> Unit,
    ) {
        // Privacy is written first, ahead of both initWithoutStart and start, keeping the order
        // the class comment requires.
        applyPrivacy(privacy)
        GDTAdSdk.initWithoutStart(context, appId)
        GDTAdSdk.start(SdkStartListener(done))
    }
    // endregion

    // region 广告加载

    /** 主动加载开屏广告（构造后直接拉取）。 */
    override fun createNativeAd(
        activity: Activity,
        container: ViewGroup,
        slotId: String,
        fetchDelay: Int,
        callback: AdCallback,
    ): AdHandle = SplashAd(activity, container, slotId, fetchDelay, callback).apply { fetchAd() }

    /**
     * With fullScreen set to true, InterstitialAd2 loads and shows the full-screen variant of the
     * interstitial.
     */
    override fun createInterstitial(
        activity: Activity,
        slotId: String,
        callback: AdCallback,
    ): AdHandle = InterstitialAd2(activity, slotId, true, callback).apply { load() }

    override fun createRewardedVideo(
        activity: Activity,
        slotId: String,
        callback: AdCallback,
    ): AdHandle = InterstitialAd2(activity, slotId, false, callback).apply { load() }

    /**
     * Sized banners are served by the native express wrapper NativeAd2 rather than by BannerAd2.
     */
    override fun createBannerSized(
        context: Context,
        container: ViewGroup,
        slotId: String,
        widthDp: Int,
        callback: AdCallback,
    ): AdHandle = NativeAd2(context, container, slotId, callback).apply { load() }

    override fun createBanner(
        activity: Activity,
        container: ViewGroup,
        slotId: String,
        callback: AdCallback,
    ): AdHandle = BannerAd2(activity, container, slotId, callback).apply { load() }
    // endregion

    /** SDK 初始化结果监听器。 */
    class SdkStartListener(private val done: (Boolean, String) -> Unit) : GDTAdSdk.OnStartListener {
        override fun onStartSuccess() {
            done.invoke(true, "")
        }

        override fun onStartFailed(e: java.lang.Exception?) {
            // A null exception still yields a non-empty message, so on failure done always gets
            // false together with some text.
            done.invoke(false, e?.toString() ?: "start failed")
        }
    }

    companion object {
        /**
         * 把通用 [AdPrivacy] 写入 [GlobalSetting] 全局隐私配置。
         */
        fun applyPrivacy(privacy: AdPrivacy) {
            // The strategy agreement is always set to true. The other settings follow the
            // individual AdPrivacy flags, and the maps are built by PrivacyMapper.
            GlobalSetting.setAgreePrivacyStrategy(true)
            GlobalSetting.setAgreeReadPrivacyInfo(PrivacyMapper.buildPrivacyInfo(privacy))
            GlobalSetting.setAgreeReadAndroidId(privacy.androidId)
            GlobalSetting.setAgreeReadDeviceId(privacy.phoneState)
            GlobalSetting.setEnableCollectAppInstallStatus(privacy.installedApps)
            GlobalSetting.setConvOptimizeInfo(PrivacyMapper.buildConvOptimizeInfo(privacy))
            GlobalSetting.setExtraUserData(PrivacyMapper.buildExtraUserData(privacy))
        }
    }
}
