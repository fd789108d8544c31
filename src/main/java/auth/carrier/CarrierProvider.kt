package auth.carrier

import android.app.Activity
import android.content.Context

/**
 * One carrier's one-tap SDK as [NmCarrierOneTap] drives it: [init] once, [prepare] (prefetch the
 * masked number) and [authorize] (show the carrier page and return its token).
 */
interface CarrierProvider {
    /** Key of this carrier in the server switches, e.g. "cmcc". */
    val carrierKey: String

    fun init(context: Context)

    suspend fun prepare(context: Context): NmCarrierPrepareResult

    suspend fun authorize(activity: Activity, page: NmCarrierAuthPage): NmCarrierAuthResult
}
