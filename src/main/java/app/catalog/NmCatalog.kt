/*
 * Builds a catalog from a JSON object by parsing its "services" and "bundles" arrays, then looks
 * up services by key.
 */
package app.catalog

import kotlinx.serialization.json.JsonObject
import app.net.getObjectList

data class NmCatalog(
    private val services: List<NmCatalogService>,
    private val bundles: List<NmPlan>,
) {
    fun findService(key: String): NmCatalogService? {
        // Scans in list order, so a duplicated key resolves to the earliest service; returns null
        // when none matches.
        return services.find { it.serviceKey == key }
    }

    companion object {
        fun parse(o: JsonObject): NmCatalog {
            return NmCatalog(
                services = o.getObjectList("services").map {
                    NmCatalogService.parse(it)
                },
                bundles = o.getObjectList("bundles").map {
                    NmPlan.fromJson(it)
                }
            )
        }
    }
}
