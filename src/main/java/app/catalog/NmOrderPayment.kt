/*
 * Turns a Pay API payment response into an NmOrderPayment, parsing the nested order and keeping
 * the channel parameters as raw JSON.
 */
package app.catalog

import app.net.getObject
import app.net.getString
import kotlinx.serialization.json.JsonObject

/**
 * Payment details returned alongside an order; [paymentParams] is what the channel
 * processors read.
 */
data class NmOrderPayment(
    val order: NmOrder?,
    val paymentParams: JsonObject,
    val paymentUrl: String?,
    val expiresAt: String?,
) {
    companion object {
        /**
         * Prefers `payment_params`, then `sdk_params`, else an empty object, so paymentParams is
         * never null; a missing `order` yields null.
         */
        fun fromJson(o: JsonObject): NmOrderPayment = NmOrderPayment(
            order = o.getObject("order")?.let(NmOrder::fromJson),
            paymentParams = o.getObject("payment_params") ?: o.getObject("sdk_params") ?: JsonObject(emptyMap()),
            paymentUrl = o.getString("payment_url"),
            expiresAt = o.getString("expires_at"),
        )
    }
}
