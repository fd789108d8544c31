/*
 * Adapts an AdListener to AdCallback. With showOnLoad true, adShow fires right after adLoad and
 * onShow is ignored. The error code is dropped and only the message is passed on.
 */
package ej.easyjoy.common.newAd

import ads.mediation.AdCallback

fun AdListener.toNm(showOnLoad: Boolean = false): AdCallback {
    return object : AdCallback() {
        override fun onShow() {
            if (!showOnLoad) {
                adShow()
            }
        }

        override fun onClick() {
            adClick()
        }

        override fun onClose() {
            adClose()
        }

        override fun onLoaded() {
            adLoad()
            if (showOnLoad) {
                adShow()
            }
        }

        override fun onError(code: Int, message: String) {
            adError(message)
        }
    }
}
