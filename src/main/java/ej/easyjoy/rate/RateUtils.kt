/*
 * Loads currency metadata from a bundled asset and fetches the latest rates through an
 * NmExchangeRates client that is built on demand. getTempRates parses the asset once and keeps the
 * list in memory. refreshRatesFromBackend fetches rates for GOAL_RATE_VALUE on the IO dispatcher,
 * stores them as JSON under RateScreenLoader.CACHE_KEY for RateScreenLoader to read later, and
 * reports them to the callback. The client getter and getTempRates are both @Synchronized.
 */
package ej.easyjoy.rate

import android.content.Context
import android.util.Log
import app.coroutine.CoroutineDispatchers
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.cal.model.TempRate
import ej.easyjoy.vo.Rate
import network.NetworkModule
import remotedata.NmExchangeRates
import java.io.IOException

object RateUtils {
    val client: NmExchangeRates
        @Synchronized get() {
            // One client per platform container (a new container, as in tests, gets a new client).
            val network = NetworkModule.instance
            clientFor?.takeIf { it.first === network }?.let { return it.second }
            return NmExchangeRates(network.api, network.identity.slug(), network.store)
                .also { clientFor = network to it }
        }
    /**
     * Records which container built the client, so the getter can tell when the instance has been
     * replaced.
     */
    private var clientFor: Pair<NetworkModule, NmExchangeRates>? = null

    private var currencies: List<TempRate> = emptyList()
    /**
     * Holds the name of the asset last parsed successfully, and is null until then, so the first
     * call always opens the asset.
     */
    private var currencyFile: String? = null

    // Reads the currency asset once per config file; each line holds four comma-separated fields.
    @Synchronized
    fun getTempRates(context: Context): List<TempRate> {
        val fileName = CURRENCY_ASSET
        // Because the asset name is constant, every call after the first success returns the
        // stored list.
        if (fileName == currencyFile) return currencies

        val rates = ArrayList<TempRate>()
        try {
            context.assets.open(fileName).bufferedReader().useLines { lines ->
                for (line in lines) {
                    val parts = line.split(',')
                    // Lines with any other field count are skipped, for example "a,b,c", or a name
                    // containing a comma, which splits into five parts.
                    if (parts.size == 4) {
                        rates.add(TempRate(parts[0], parts[1], parts[2], parts[3]))
                    }
                }
            }
            currencies = rates.toList()
            currencyFile = fileName
        } catch (e: IOException) {
            Log.w("RateUtils", "Could not load currency metadata", e)
        }
        return rates
    }

    fun refreshRatesFromBackend(scope: CoroutineScope, callback: RatesCallback) {
        scope.launch {
            val rates = withContext(CoroutineDispatchers.ioDispatcher) {
                // A null response or a null rates map passes null to the callback, and nothing is
                // cached.
                client.getLatest(GOAL_RATE_VALUE)?.let { response ->
                    response.rates?.map { (currency, value) ->
                        Rate(null, response.date, response.base, currency, value)
                    }?.also {
                        // A failed write is only logged, and the fetched list is still delivered.
                        runCatching {
                            DataShare.putString(RateScreenLoader.CACHE_KEY, Gson().toJson(it))
                        }.onFailure {
                            Log.w("RateUtils", "Could not persist cached rates", it)
                        }
                    }
                }
            }
            callback.onResult(rates)
        }
    }

    interface RatesCallback {
        fun onResult(rates: List<Rate>?)
    }

    /**
     * Holds rate JSON in the same shape as a backend response: a currency-to-value map with its
     * base and date.
     */
    const val DEFAULT_JSON = "{\"rates\":{\"CAD\":1.562,\"HKD\":9.0443,\"ISK\":162.4,\"PHP\":56.612,\"DKK\":7.4459,\"HUF\":364.12,\"CZK\":27.133,\"AUD\":1.6513,\"RON\":4.8743,\"SEK\":10.5863,\"IDR\":17388.3,\"INR\":86.0255,\"BRL\":6.4552,\"RUB\":91.8152,\"HRK\":7.55,\"JPY\":123.02,\"THB\":36.965,\"CHF\":1.0816,\"SGD\":1.6028,\"PLN\":4.5502,\"BGN\":1.9558,\"TRY\":9.1073,\"CNY\":7.951,\"NOK\":11.058,\"NZD\":1.7791,\"ZAR\":19.8905,\"USD\":1.167,\"MXN\":25.9525,\"ILS\":4.0474,\"GBP\":0.90508,\"KRW\":1364.72,\"MYR\":4.8728},\"base\":\"EUR\",\"date\":\"2020-09-28\"}"

    /** Currency list shipped in assets: countryName,moneyName,moneyCode,moneyNumCode per line. */
    const val CURRENCY_ASSET = "rate.txt"

    /**
     * These are storage keys and default currency codes, with display names, for the goal slot and
     * the two query slots.
     */
    const val GOAL_RATE_KEY = "goal_rate"
    const val GOAL_RATE_VALUE = "USD"
    const val GOAL_COUNTRY_NAME = "美国"
    const val QUERY_RATE_KEY_1 = "query_rate_1"
    const val QUERY_RATE_VALUE_1 = "CNY"
    const val QUERY_RATE_COUNTRY_1 = "中国"
    const val QUERY_RATE_KEY_2 = "query_rate_2"
    const val QUERY_RATE_VALUE_2 = "EUR"
    const val QUERY_RATE_COUNTRY_2 = "欧洲"
}
