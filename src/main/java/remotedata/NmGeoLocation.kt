package remotedata

import app.net.getDouble
import app.net.getObject
import app.net.getString
import kotlinx.serialization.json.JsonObject

/**
 * Flattened geo-location projection.
 *
 * Name-bearing nested keys flatten to a single-level `*Name`; the
 * `geo` block's coordinates flatten to top-level [latitude] /
 * [longitude]. Absent branches stay `null` rather than throwing
 * on a missing nested object.
 */
data class NmGeoLocation(
    val localizedName: String?,
    val countryName: String?,
    val adminAreaName: String?,
    val cityName: String?,
    val latitude: Double?,
    val longitude: Double?,
) {
    /**
     * Best-effort "country → admin area → city → localized"
     * display string, joined without a separator. Drops nulls,
     * blanks and repeated names.
     */
    val displayName: String
        get() {
            val parts = buildList {
                countryName?.takeIf(String::isNotBlank)?.let(::add)
                // `it !in this` compares with the names already added, so a city equal to the
                // admin area is dropped. For example, country "A", admin "B", city "B" and
                // localized "C" give "ABC".
                adminAreaName?.takeIf { it.isNotBlank() && it !in this }?.let(::add)
                cityName?.takeIf { it.isNotBlank() && it !in this }?.let(::add)
                localizedName?.takeIf { it.isNotBlank() && it !in this }?.let(::add)
            }
            // Parts are joined with no separator, so the result is plain concatenation.
            return parts.joinToString(separator = "")
        }

    companion object {
        /**
         * Flatten a raw payload row; absent branches yield `null`.
         */
        fun fromData(data: JsonObject): NmGeoLocation = NmGeoLocation(
            localizedName = data.getString("localized_name"),
            countryName = data.getObject("country")?.getString("name"),
            adminAreaName = data.getObject("admin_area")?.getString("name"),
            cityName = data.getObject("city")?.getString("name"),
            latitude = data.getObject("geo")?.getDouble("latitude"),
            longitude = data.getObject("geo")?.getDouble("longitude"),
        )
    }
}
