/*
 * Reads the asset currency list and the JSON rate list cached by
 * RateUtils.refreshRatesFromBackend, both on the IO dispatcher, then hands both to the callback on
 * the caller's scope.
 */
package ej.easyjoy.rate

import android.content.Context
import android.util.Log
import app.coroutine.CoroutineDispatchers
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.gson.reflect.TypeToken
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.cal.model.TempRate
import ej.easyjoy.vo.Rate

object RateScreenLoader {
    const val CACHE_KEY = "new_exchange_rate"

    @JvmStatic
    fun load(scope: CoroutineScope, context: Context, callback: Callback) {
        val appContext = context.applicationContext
        scope.launch {
            val result = withContext(CoroutineDispatchers.ioDispatcher) {
                RateUtils.getTempRates(appContext!!) to cachedRates()
            }
            // Runs back on the scope's dispatcher, after both reads have finished.
            callback.ready(result.first, result.second)
        }
    }

    fun cachedRates(): List<Rate>? {
        val cached = DataShare.getString(CACHE_KEY, "")
        // A blank or missing cache gives null, not an empty list.
        if (cached.isNullOrBlank()) return null
        return try {
            Gson().fromJson(cached, object : TypeToken<List<Rate>>() {}.type)
        } catch (e: RuntimeException) {
            Log.w("RateScreenLoader", "Ignoring invalid cached rates", e)
            DataShare.putString(CACHE_KEY, "")
            null
        }
    }

    interface Callback {
        fun ready(tempRates: List<TempRate>, cachedRates: List<Rate>?)
    }
}
