/*
 * Turns time zone IDs into WorldTimeZone entries for one locale: load lists location IDs,
 * describes each through Names and sorts them, while find describes a single ID. On API 24 and
 * above, ICU supplies localised city names and region codes. Below that, country names stay empty
 * and the city is the part of the ID after its first slash. Offsets are read at nowMillis, so
 * daylight saving affects both the order and the labels.
 */
package ej.easyjoy.query

import android.content.res.Configuration
import android.os.Build

import androidx.annotation.RequiresApi

import java.text.Collator
import java.util.Locale

/**
 * Builds the zone catalog for the selected language using Android's ICU data.
 */
object WorldTimeZoneCatalog {
    fun find(id: String, locale: Locale, nowMillis: Long = System.currentTimeMillis()): WorldTimeZone =
        Names(locale).describe(id, nowMillis)

    /**
     * The Collator orders names by the locale's rules; below API 24 every country is empty, so
     * zones with the same offset are ordered by city alone.
     */
    fun load(locale: Locale, nowMillis: Long = System.currentTimeMillis()): List<WorldTimeZone> {
        val names = Names(locale)
        val collator = Collator.getInstance(locale)
        return zoneIds()
            .map { id -> names.describe(id, nowMillis) }
            // Largest offset first, then by country and city name.
            .sortedWith(
                compareByDescending<WorldTimeZone> { it.offsetMillis }
                    .thenComparator { a, b -> collator.compare(a.country, b.country) }
                    .thenComparator { a, b -> collator.compare(a.city, b.city) },
            )
    }

    fun locale(configuration: Configuration): Locale =
        if (Build.VERSION.SDK_INT >= 24) configuration.locales[0] else configuration.locale

    private fun zoneIds(): Collection<String> = if (Build.VERSION.SDK_INT >= 24) {
        icuLocationIds()
    } else {
        // IDs without a slash are excluded, and the rest must begin with an area listed in
        // LOCATION_PREFIXES.
        java.util.TimeZone.getAvailableIDs().filter { it.count { ch -> ch == '/' } >= 1 && it.substringBefore('/') in LOCATION_PREFIXES }
    }

    /**
     * Asks only for canonical location zones, with no region or offset filter, so aliases and
     * non-location IDs are left out.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    private fun icuLocationIds() = android.icu.util.TimeZone.getAvailableIDs(
        android.icu.util.TimeZone.SystemTimeZoneType.CANONICAL_LOCATION,
        null,
        null,
    )

    private val LOCATION_PREFIXES = setOf(
        "Africa",
        "America",
        "Antarctica",
        "Asia",
        "Atlantic",
        "Australia",
        "Europe",
        "Indian",
        "Pacific",
    )

    private class Names(private val locale: Locale) {
        private val icu: Icu? = if (Build.VERSION.SDK_INT >= 24) Icu(locale) else null

        // Example: America/New_York without ICU gives city and cityEn "New York", empty country
        // names and NORTH_AMERICA, because ZoneRegion.of receives a null country.
        fun describe(id: String, nowMillis: Long): WorldTimeZone {
            val country = icu?.regionOf(id)
            val fallbackCity = id.substringAfter('/').replace('_', ' ')
            return WorldTimeZone(
                id = id,
                country = country?.let { Locale("", it).getDisplayCountry(locale) }.orEmpty(),
                city = icu?.city(id) ?: fallbackCity,
                countryEn = country?.let { Locale("", it).getDisplayCountry(Locale.ENGLISH) }.orEmpty(),
                cityEn = icu?.cityEn(id) ?: fallbackCity,
                region = ZoneRegion.of(id, country),
                offsetMillis = java.util.TimeZone.getTimeZone(id).getOffset(nowMillis),
            )
        }
    }

    @RequiresApi(Build.VERSION_CODES.N)
    private class Icu(locale: Locale) {
        private val local = android.icu.text.TimeZoneNames.getInstance(android.icu.util.ULocale.forLocale(locale))
        private val english = android.icu.text.TimeZoneNames.getInstance(android.icu.util.ULocale.ENGLISH)

        fun city(id: String) = local.getExemplarLocationName(id)
        fun cityEn(id: String) = english.getExemplarLocationName(id)
        /**
         * Exceptions from getRegion become null, and only two-letter codes are kept as the country
         * that is passed to Locale.
         */
        fun regionOf(id: String) = runCatching { android.icu.util.TimeZone.getRegion(id) }
            .getOrNull()
            ?.takeIf { it.length == 2 }
    }
}
