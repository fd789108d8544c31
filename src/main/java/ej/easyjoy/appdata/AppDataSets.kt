/*
 * Serves each query screen its list by fetching the dataset items for the current language through
 * AppData.dataset. It passes those items to AppDataMappers together with labels read from string
 * resources. A missing dataset yields empty results. The mortgage and income-tax builders also
 * receive today's date in China time.
 */
package ej.easyjoy.appdata

import android.content.Context
import ej.easyjoy.query.CityCode
import ej.easyjoy.query.CountryDetail
import ej.easyjoy.query.DiplomacyLicensePlate
import ej.easyjoy.query.NormalLicensePlate
import ej.easyjoy.query.Poetry
import ej.easyjoy.wxpay.cn.R
import kotlinx.serialization.json.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object AppDataSets {
    fun cityCodes(context: Context): List<CityCode> = AppDataMappers.cityCodes(
        items(context, AppData.AREA_CODES),
        AreaCodeLabels(
            local = context.getString(R.string.area_code_tip_local),
            international = context.getString(R.string.area_code_tip_international),
            internationalLocal = context.getString(R.string.area_code_tip_international_local),
            formerName = { city, former -> context.getString(R.string.area_code_former_name, city, former) },
        ),
    )

    fun poems(context: Context): List<Poetry> = AppDataMappers.poems(items(context, AppData.TANG_POEMS))

    /**
     * The items are passed with today's date string.
     */
    fun mortgageRates(context: Context): MortgageRates = MortgageRates.from(items(context, AppData.MORTGAGE_RATES), today())

    /**
     * The result is nullable.
     */
    fun incomeTax(context: Context): IncomeTaxRules? = IncomeTaxRules.from(items(context, AppData.INCOME_TAX), today())

    fun countries(context: Context): List<CountryDetail> = AppDataMappers.countries(
        items(context, AppData.COUNTRIES),
        CountryLabels(
            driveRight = context.getString(R.string.country_drive_right),
            driveLeft = context.getString(R.string.country_drive_left),
        ),
    )

    fun normalPlates(context: Context): List<NormalLicensePlate> =
        AppDataMappers.normalPlates(items(context, AppData.PLATES_NORMAL))

    fun diplomaticPlates(context: Context): List<DiplomacyLicensePlate> =
        AppDataMappers.diplomaticPlates(items(context, AppData.PLATES_DIPLOMATIC))

    /**
     * A null dataset becomes an empty list, so each mapper returns an empty list.
     */
    private fun items(context: Context, key: String): List<JsonObject> =
        AppData.dataset(key, context)?.items ?: emptyList()

    /**
     * Locale.ROOT keeps the digits ASCII on any device locale. Shanghai time (UTC+8) means 23:30
     * UTC already counts as the next day.
     */
    private fun today(): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).apply {
            timeZone = TimeZone.getTimeZone("Asia/Shanghai")
        }.format(Date())
}
