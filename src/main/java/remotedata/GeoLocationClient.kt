/*
 * Turns a latitude and longitude into an NmGeoLocation with one API call, and yields null instead
 * of an error on any problem.
 */
package remotedata

import app.net.ApiClient
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

/**
 * Reverse geocoding against the platform API: `GET /v1/geo/reverse?lat=..&lng=..` answers one
 * location row (or a list whose first row is used), flattened by [NmGeoLocation.fromData].
 * Best-effort: any failure gives null.
 */
class GeoLocationClient(private val api: ApiClient) {
    suspend fun reverseGeocode(lat: Double, lng: Double): NmGeoLocation? {
        // Rejects NaN and out-of-range coordinates before any request. For example, lat 91.0 or
        // lng -180.5 returns null at once.
        if (lat.isNaN() || lng.isNaN() || lat !in -90.0..90.0 || lng !in -180.0..180.0) return null
        return try {
            val data = api.get(
                "/v1/geo/reverse",
                mapOf("lat" to lat.toString(), "lng" to lng.toString()),
            )
            // An empty array or a non-object first element leaves row null, so the result is null.
            val row = (data as? JsonObject) ?: ((data as? JsonArray)?.firstOrNull() as? JsonObject)
            row?.let { NmGeoLocation.fromData(it) }
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            null
        }
    }
}
