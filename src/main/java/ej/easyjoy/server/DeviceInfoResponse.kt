package ej.easyjoy.server

/**
 * A server reply to a device report, carrying the assigned device identifier and a result.
 */
data class DeviceInfoResponse(
    var success: Boolean,
    var code: String,
    var message: String,
    var deviceIdentify: String,
    var result: DeviceInfoResult
)
