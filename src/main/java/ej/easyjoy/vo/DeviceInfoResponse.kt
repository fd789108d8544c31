/*
 * Holds a device-info reply; unlike the other replies here, its code is a String.
 */
package ej.easyjoy.vo

data class DeviceInfoResponse (
    var success: Boolean,
    var code: String,
    var message: String,
    var deviceIdentify: String,
    var result: DeviceInfoResult
)
