/*
 * The client is built on first use; a missing result and an empty display name both yield null.
 */
package ej.easyjoy.net

import network.NetworkModule
import remotedata.GeoLocationClient

/**
 * 将经纬度转为可读地址。
 */
object GeoLocationLookup {

    private val client by lazy {
        GeoLocationClient(NetworkModule.instance.client)
    }

    suspend fun displayName(lat: Double, lng: Double): String? =
        client.reverseGeocode(lat, lng)?.displayName?.takeIf { it.isNotEmpty() }
}
