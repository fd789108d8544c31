/*
 * Carries the identification fields that getGlobalParams fills from device info and serializes;
 * every field is nullable.
 */
package ej.easyjoy.server

data class GlobalParams(
    var userIdentify: String?,
    var channelId: String?,
    var packageKey: String?,
    var version: String?,
    var deviceIdentify: String?,
    var androidId: String?,
    var imei: String?,
    var appPackage: String?,
    var oaid: String?,
    var gaid: String?,
    var mac: String?
)
