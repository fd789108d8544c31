/*
 * Wraps the AdHandle that showQQSplashAd returns, and release calls its destroy.
 */
package ej.easyjoy.common.newAd

import ads.mediation.AdHandle

class SplashAd(private val handle: AdHandle) {

    fun release() {
        handle.destroy()
    }
}
