/*
 * Groups zones into display regions, each carrying a string resource for its label. The function
 * of maps the area before the ID's first slash to a region. America is split by country code, so
 * callers pass the ICU region code, and a null or unlisted code falls to North America.
 */
package ej.easyjoy.query

import androidx.annotation.StringRes

import ej.easyjoy.wxpay.cn.R

enum class ZoneRegion(@param:StringRes val labelRes: Int) {
    AFRICA(R.string.world_tz_region_africa),
    NORTH_AMERICA(R.string.world_tz_region_north_america),
    SOUTH_AMERICA(R.string.world_tz_region_south_america),
    ANTARCTICA(R.string.world_tz_region_antarctica),
    ASIA(R.string.world_tz_region_asia),
    ATLANTIC(R.string.world_tz_region_atlantic),
    OCEANIA(R.string.world_tz_region_oceania),
    EUROPE(R.string.world_tz_region_europe),
    INDIAN_OCEAN(R.string.world_tz_region_indian),
    PACIFIC(R.string.world_tz_region_pacific),
    OTHER(R.string.world_tz_region_other),
    ;

    companion object {
        /**
         * Country codes of the South American zones; the caller's code is uppercased before
         * lookup, so its case does not matter.
         */
        private val SOUTH_AMERICA_REGIONS = setOf(
            "AR",
            "BO",
            "BR",
            "CL",
            "CO",
            "EC",
            "FK",
            "GF",
            "GY",
            "PE",
            "PY",
            "SR",
            "UY",
            "VE",
        )

        /**
         * Example: Asia/Tokyo gives ASIA, while Etc/UTC or an ID without a slash gives OTHER.
         */
        fun of(zoneId: String, country: String?): ZoneRegion = when (zoneId.substringBefore('/')) {
            "Africa" -> AFRICA
            "Antarctica" -> ANTARCTICA
            "Asia" -> ASIA
            "Atlantic" -> ATLANTIC
            "Australia" -> OCEANIA
            "Europe" -> EUROPE
            "Indian" -> INDIAN_OCEAN
            "Pacific" -> PACIFIC
            "America" -> if (country?.uppercase() in SOUTH_AMERICA_REGIONS) SOUTH_AMERICA else NORTH_AMERICA
            else -> OTHER
        }
    }
}
