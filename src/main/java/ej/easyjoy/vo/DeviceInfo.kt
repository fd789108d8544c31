/*
 * Holds one device's identifiers, hardware and screen details, app package, channel and version,
 * location and an event label, each as a mutable nullable string that starts out empty.
 */
package ej.easyjoy.vo

/**
 * As a data class, equals, hashCode, toString and copy cover every field. Numeric values such as
 * cpuCoreNum or memory are also strings, so callers must format them. Calling DeviceInfo() with no
 * arguments gives all empty strings, though any field may still be set to null.
 */
data class DeviceInfo(
    var userIdentify:String? = "",
    var deviceIdentify: String? ="",
    var packageKey: String? ="",
    var androidId: String? = "",
    var imei: String? = "",
    var appPackage: String? = "",
    var oaid:String?="",
    var gaid:String?="",
    var aaid:String?="",
    var vaid:String?="",
    var phoneName: String? = "",
    var version: String? = "",
    var channelId: String? = "",
    var imsi: String? ="",
    var phoneBrand: String? = "",
    var phoneModel: String? = "",
    var mainBoardName: String? = "",
    var baseOS: String? = "",
    var branchOS: String? = "",
    var hardwarePlatform: String? = "",
    var cpuFrame: String? = "",
    var cpuCoreNum: String? = "",
    var cpuMaxFreq: String? = "",
    var cpuMinFreq: String? = "",
    var androidVersion: String? = "",
    var sdkVersion: String? = "",
    var resolvingPower: String? = "",
    var memory: String? = "",
    var insideStorage: String? = "",
    var screenPixelDensity: String? = "",
    var screenDensity: String? = "",
    var frontCameraPixel: String? = "",
    var postCameraPixel: String? = "",
    var batteryCapacity: String? = "",
    var batteryTech: String? = "",
    var nfc: String? = "",
    var mac: String? = "",
    var location: String? = "",
    var firstUseApp: String? = "",
    var isBlacklist: String? = "",
    var event: String? = ""
)
