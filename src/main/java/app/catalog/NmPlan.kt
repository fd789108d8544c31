/*
 * Maps one plan object from the Pay API JSON into an NmPlan through fromJson; every field except
 * planId is nullable and stays null when its key is absent.
 */
package app.catalog

import app.net.getDouble
import app.net.getString
import kotlinx.serialization.json.JsonObject

/**
 * A product plan, as returned by the Pay API.
 */
data class NmPlan(
    val planId: String,
    val name: String?,
    val shortDescription: String?,
    val description: String?,
    val status: String?,
    val billingPeriod: String?,
    val priceAmount: Double?,
    val priceCurrency: String?,
    val iconUrl: String?,
) {
    companion object {
        /**
         * A missing `plan_id` becomes an empty string instead of failing, and a blank `icon_url`
         * such as "  " becomes null, so iconUrl is either null or non-blank.
         */
        fun fromJson(o: JsonObject): NmPlan = NmPlan(
            planId = o.getString("plan_id").orEmpty(),
            name = o.getString("plan_name"),
            shortDescription = o.getString("short_description"),
            description = o.getString("description"),
            status = o.getString("status"),
            billingPeriod = o.getString("billing_period"),
            priceAmount = o.getDouble("price_amount"),
            priceCurrency = o.getString("price_currency"),
            iconUrl = o.getString("icon_url")?.takeIf { it.isNotBlank() },
        )
    }
}
