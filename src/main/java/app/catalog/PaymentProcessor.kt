package app.catalog

import android.app.Activity

/**
 * One payment channel: [canHandle] tells whether it serves a channel, and [startPayment]
 * runs the purchase for an order from the given activity.
 */
interface PaymentProcessor {
    /**
     * Each implementation decides which channel strings it accepts.
     */
    fun canHandle(channel: String): Boolean

    /** Runs the purchase flow for an order and returns its resulting status. */
    suspend fun startPayment(activity: Activity, orderNo: String, payment: NmOrderPayment): PurchaseStatus
}
