/*
 * Turns AdPrivacy flags into the maps that GdtAdProvider.applyPrivacy writes to GlobalSetting.
 */
package adsdk

import ads.mediation.AdPrivacy

/**
 * 通用 [AdPrivacy] → `GlobalSetting` 参数的映射。
 */
object PrivacyMapper {
    /**
     * Several keys share one flag: networkInfo, wifiState and oaid each drive three entries, so
     * one switch covers a whole group of keys.
     */
    fun buildPrivacyInfo(privacy: AdPrivacy): HashMap<String, Boolean> =
        hashMapOf(
            "mac_address" to privacy.macAddress,
            "android_id" to privacy.androidId,
            "device_id" to privacy.phoneState,
            "cell_id" to privacy.networkInfo,
            "netop" to privacy.networkInfo,
            "mipaddr" to privacy.networkInfo,
            "wipaddr" to privacy.wifiState,
            "ssid" to privacy.wifiState,
            "bssid" to privacy.wifiState,
            "oaid" to privacy.oaid,
            "taid" to privacy.oaid,
            "caes" to privacy.oaid,
        )

    /** 转化优化信息：按"应用安装列表"开关映射。 */
    fun buildConvOptimizeInfo(privacy: AdPrivacy): HashMap<String, Boolean> =
        hashMapOf(
            "hieib" to privacy.installedApps,
            "soate" to privacy.installedApps,
        )

    /** 传感器时间戳采集，按 `sensors` 开关写入 "1" 或 "0"。 */
    fun buildExtraUserData(privacy: AdPrivacy): HashMap<String, String> =
        hashMapOf("sensor_ts" to if (privacy.sensors) "1" else "0")
}
