/*
 * Holds on/off privacy options, all off by default, which AdManager2.initialize hands unchanged to
 * the network's initialize, using a default instance when the caller gives none.
 */
package ads.mediation

data class AdPrivacy(
    val location: Boolean = false,
    val phoneState: Boolean = false,
    val androidId: Boolean = false,
    val macAddress: Boolean = false,
    val oaid: Boolean = false,
    val installedApps: Boolean = false,
    val wifiState: Boolean = false,
    val networkInfo: Boolean = false,
    val sensors: Boolean = false,
    val writeStorage: Boolean = false,
    val recordAudio: Boolean = false,
) {
    /**
     * Lists every field in declaration order under the label NmAdPrivacy rather than the class
     * name.
     */
    override fun toString(): String =
        "NmAdPrivacy(location=$location, phoneState=$phoneState, androidId=$androidId, macAddress=$macAddress, oaid=" +
            "$oaid, installedApps=$installedApps, wifiState=$wifiState, networkInfo=$networkInfo, sensors=$sensors" +
            ", writeStorage=$writeStorage, recordAudio=$recordAudio)"
}
