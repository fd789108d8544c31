package app.catalog

import app.net.getDouble
import app.net.getString
import kotlinx.serialization.json.JsonObject

/**
 * An order as returned by the Pay API; only the fields the purchase flow reads.
 */
data class NmOrder(
    val id: String,
    val orderNo: String?,
    val status: String?,
    val amount: Double?,
    val currency: String?,
) {
    /**
     * Matching ignores case. A null status is never paid and never failed.
     */
    val isPaid: Boolean get() = status?.lowercase() in PAID_STATUSES

    /** True once the order reached a final status: paid, or failed / canceled / refunded / closed / expired. */
    val isFailed: Boolean get() = status?.lowercase() in FAILED_STATUSES

    companion object {
        private val PAID_STATUSES = setOf("paid", "completed")
        /**
         * This set contains the paid statuses too, so isFailed is true for paid orders. Both
         * spellings of "canceled" are accepted.
         */
        private val FAILED_STATUSES = PAID_STATUSES + setOf("failed", "canceled", "cancelled", "refunded", "closed", "expired")

        /**
         * A missing id falls back to order_id, then to an empty string, so id is never null.
         */
        fun fromJson(o: JsonObject): NmOrder = NmOrder(
            id = o.getString("id") ?: o.getString("order_id").orEmpty(),
            orderNo = o.getString("order_no"),
            status = o.getString("status"),
            amount = o.getDouble("amount"),
            currency = o.getString("currency"),
        )
    }
}
