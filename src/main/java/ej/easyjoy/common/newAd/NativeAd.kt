/*
 * Wraps the AdHandle from AdManager2.showBannerSized, and releaseAD calls its destroy.
 */
package ej.easyjoy.common.newAd

import ads.mediation.AdHandle

class NativeAd(private val handle: AdHandle) {

    /**
     * 销毁广告位，如果不用了，一定要主动销毁广告位，释放资源
     */
    fun releaseAD() {
        handle.destroy()
    }
}
