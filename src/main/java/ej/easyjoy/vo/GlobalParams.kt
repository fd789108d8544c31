/*
 * Gathers thirteen string identifiers and settings, each nullable so any may be absent; as a data
 * class, copy() can replace single fields while keeping the rest.
 */
package ej.easyjoy.vo

data class GlobalParams(
    var userIdentify: String?,
    var channelId: String?,
    var packageKey: String?,
    var version: String?,
    var baseOS: String?,
    var branchOS: String?,
    var deviceIdentify: String?,
    var androidId: String?,
    var imei: String?,
    var appPackage: String?,
    var oaid: String?,
    var gaid: String?,
    var mac: String?
)
