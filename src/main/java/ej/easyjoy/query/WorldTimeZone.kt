/*
 * Holds one zone's localised and English names, region and UTC offset; matches lowercases the
 * trimmed query and looks for it as a substring of a lazily built, newline-joined key of those
 * fields.
 */
package ej.easyjoy.query

/**
 * A selectable time zone with localised location names.
 */
data class WorldTimeZone(
    val id: String,
    val country: String,
    val city: String,
    val countryEn: String,
    val cityEn: String,
    val region: ZoneRegion,
    val offsetMillis: Int,
) {
    val offsetLabel: String get() = TimeZoneRules.formatOffset(offsetMillis)

    /**
     * A blank query matches every zone.
     */
    fun matches(query: String): Boolean = searchKey.contains(query.trim().lowercase())

    private val searchKey: String by lazy {
        listOf(
            country,
            city,
            countryEn,
            cityEn,
            id,
            offsetLabel,
            TimeZoneRules.formatOffsetShort(offsetMillis),
        )
            .joinToString("\n")
            .lowercase()
    }
}
