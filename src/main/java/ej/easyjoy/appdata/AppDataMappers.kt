/*
 * Turns raw dataset items into the query screens' model objects. Each mapper uses mapNotNull, so
 * an item missing a required field is dropped instead of failing the whole list. Optional fields
 * fall back to NONE or an empty string. Localized wording comes in through label objects, so the
 * mappers never need a Context.
 */
package ej.easyjoy.appdata

import app.net.getString
import ej.easyjoy.query.CityCode
import ej.easyjoy.query.CountryDetail
import ej.easyjoy.query.DiplomacyLicensePlate
import ej.easyjoy.query.NormalLicensePlate
import ej.easyjoy.query.Poetry
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

object AppDataMappers {
    /**
     * An item needs a province and a city. Mainland rows also need an area_code; every other row
     * needs a country_code instead.
     */
    fun cityCodes(items: List<JsonObject>, labels: AreaCodeLabels): List<CityCode> = items.mapNotNull { w ->
        val province = w.getString("province") ?: return@mapNotNull null
        var city = w.getString("city") ?: return@mapNotNull null
        // When a former name is present, the displayed city is replaced by the label built from
        // the current and former names.
        w.getString("former_name")?.let { labels.formerName(city, it)?.let { n -> city = n } }
        val areaCode = w.getString("area_code")
        // Example: a non-mainland row with country_code "852" and area_code "021" yields the
        // internationalLocal label and "852 21". Without an area_code it yields the international
        // label and just "852".
        val (type, code) = if (w.getString("region_type") == "mainland") {
            labels.local to (areaCode ?: return@mapNotNull null)
        } else {
            val cc = w.getString("country_code") ?: return@mapNotNull null
            if (areaCode == null) labels.international to cc
            else labels.internationalLocal to "$cc ${areaCode.removePrefix("0")}"
        }
        // The description is the type label, followed by the note on a new line only when a note
        // exists.
        CityCode(province, city, code, listOfNotNull(type, w.getString("note")).joinToString("\n"))
    }

    /**
     * Only name is required. A missing full_name reuses the name, and every other missing field
     * shows NONE.
     */
    fun countries(items: List<JsonObject>, labels: CountryLabels): List<CountryDetail> = items.mapNotNull { w ->
        val name = w.getString("name") ?: return@mapNotNull null
        CountryDetail(
            cnAbbrName = name,
            cnName = w.getString("full_name") ?: name,
            enAbbrName = w.getString("name_en") ?: NONE,
            enName = w.getString("full_name_en") ?: NONE,
            abbr1Code = w.getString("iso2") ?: NONE,
            abbr2Code = w.getString("iso3") ?: NONE,
            abbrNumCode = w.getString("iso_numeric") ?: NONE,
            code = w.getString("dial_code") ?: NONE,
            timezone = w.getString("timezone") ?: NONE,
            state = w.getString("continent") ?: NONE,
            halfsphere = w.getString("hemisphere") ?: NONE,
            capital = w.getString("capital") ?: NONE,
            countryArea = text(w, "area_km2") ?: NONE,
            language = w.getString("languages") ?: NONE,
            realName = w.getString("tld") ?: NONE,
            money = w.getString("currency_name") ?: NONE,
            moneyCode = w.getString("currency_code") ?: NONE,
            roadTraffic = when (w.getString("driving_side")) {
                "right" -> labels.driveRight
                "left" -> labels.driveLeft
                else -> NONE
            },
            nationalDay = w.getString("national_day") ?: NONE,
            politicalSystem = w.getString("government") ?: NONE,
            population = w.getString("population_text") ?: NONE,
            tips = w.getString("note") ?: NONE,
        )
    }

    /**
     * Both code and name are required.
     */
    fun diplomaticPlates(items: List<JsonObject>): List<DiplomacyLicensePlate> = items.mapNotNull { w ->
        DiplomacyLicensePlate(
            w.getString("code") ?: return@mapNotNull null,
            w.getString("name") ?: return@mapNotNull null,
        )
    }

    /**
     * A missing note becomes an empty string, and tips is always empty.
     */
    fun normalPlates(items: List<JsonObject>): List<NormalLicensePlate> = items.mapNotNull { w ->
        NormalLicensePlate(
            province = w.getString("province") ?: return@mapNotNull null,
            abbr = w.getString("abbr") ?: return@mapNotNull null,
            code = w.getString("prefix") ?: return@mapNotNull null,
            area = w.getString("region") ?: return@mapNotNull null,
            postscript = w.getString("note").orEmpty(),
            tips = "",
        )
    }

    /**
     * The position is read through text, so a numeric "no" such as 12 is accepted as "12".
     */
    fun poems(items: List<JsonObject>): List<Poetry> = items.mapNotNull { w ->
        Poetry(
            position = text(w, "no") ?: return@mapNotNull null,
            author = w.getString("author") ?: return@mapNotNull null,
            title = w.getString("title") ?: return@mapNotNull null,
            content = w.getString("content") ?: return@mapNotNull null,
            tips = w.getString("notes").orEmpty(),
        )
    }

    /**
     * Accepts strings and numbers alike. It returns null for an absent key, a non-primitive value,
     * JSON null or empty content. JsonNull is itself a JsonPrimitive, so without the takeIf its
     * content "null" would pass as text.
     */
    private fun text(w: JsonObject, key: String): String? = (w[key] as? JsonPrimitive)
        ?.takeIf { it !is JsonNull }
        ?.content
        ?.takeIf { it.isNotEmpty() }

    /**
     * Shown for country fields that have no value.
     */
    private const val NONE = "-"
}
