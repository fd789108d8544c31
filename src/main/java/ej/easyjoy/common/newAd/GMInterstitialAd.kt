package ej.easyjoy.common.newAd

import ads.mediation.AdHandle

/**
 * Holds the GroMore interstitial (normal or full-screen) ad's AdHandle. releaseAd destroys it to free resources.
 */
class GMInterstitialAd(private val handle: AdHandle) {

    /**
     * 销毁广告位，如果不用了，一定要主动销毁广告位，释放资源
     */
    fun releaseAd() {
        handle.destroy()
    }
}
