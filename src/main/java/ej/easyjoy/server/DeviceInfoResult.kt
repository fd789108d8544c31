package ej.easyjoy.server

/**
 * The result part of a report reply: a nullable device identifier and an advert flag.
 */
data class DeviceInfoResult(
    var deviceIdentify: String?,
    var showAdvert: Boolean
)
