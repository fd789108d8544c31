/*
 * Carries a nullable deviceIdentify string and a non-null showAdvert flag, compared by value.
 */
package ej.easyjoy.vo

data class DeviceInfoResult(
    var deviceIdentify: String?,
    var showAdvert:Boolean,
)
