/*
 * Holds one shared pay record. registerCallback creates it only when none exists, so repeat calls
 * keep the same instance. getCallback returns null before registering or after unregisterCallback.
 * Each instance carries a pay state and the order text.
 */
package ej.easyjoy.multicalculator.cn.wxapi

class PayCallback {
    companion object {
        private var payCallback: PayCallback? = null

        const val isPaySuccess = 0
        const val isPayError = 1

        fun registerCallback() {
            if (payCallback == null) {
                synchronized(PayCallback::class) {
                    if (payCallback == null) {
                        payCallback = PayCallback()
                    }
                }
            }
        }

        fun getCallback(): PayCallback? {
            return payCallback
        }

        fun unregisterCallback() {
            payCallback = null
        }
    }

    /**
     * Starts as isPayError (1), so a state that is never set reads as failure.
     */
    var isPayState = isPayError
    private var orderInfo: String? = null

    fun getOrderInfo(): String? {
        return orderInfo
    }

    fun setOrderInfo(orderInfo: String) {
        this.orderInfo = orderInfo
    }
}
