/*
 * Maps one service entry from catalog JSON into a record of its id, key, texts, plans and icon
 * URL, parsing each nested plan object in order.
 */
package app.catalog

import kotlinx.serialization.json.JsonObject
import app.net.getObjectList
import app.net.getString

data class NmCatalogService(
    private val serviceId: String,
    val serviceKey: String?,
    private val name: String?,
    private val shortDescription: String?,
    val description: String?,
    val plans: List<NmPlan>,
    val iconUrl: String?,
) {
    companion object {
        fun parse(o: JsonObject): NmCatalogService {
            return NmCatalogService(
                serviceId = o.getString("service_id") ?: "",
                serviceKey = o.getString("service_key"),
                name = o.getString("service_name"),
                shortDescription = o.getString("short_description"),
                description = o.getString("description"),
                plans = o.getObjectList("plans").map {
                    NmPlan.fromJson(it)
                },
                iconUrl = o.getString("icon_url").takeIf { it != null && !it.isBlank() },
            )
        }
    }
}
