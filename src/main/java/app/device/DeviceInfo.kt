/*
 * Immutable record of one device's identity; only deviceId is required, and every other field may
 * be null.
 */
package app.device

data class DeviceInfo(
    val deviceId: String,
    val brand: String?,
    val model: String?,
    val osVersion: String?,
    val deviceType: String?,
    val country: String?
) {
    override fun toString(): String =
        "NmDeviceInfo(deviceId=$deviceId, brand=$brand, model=$model, osVersion=$osVersion, " +
            "deviceType=$deviceType, country=$country)"
}
