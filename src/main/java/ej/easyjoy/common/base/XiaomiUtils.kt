/*
 * Tries two intents in turn. Each carries FLAG_ACTIVITY_NEW_TASK, so any Context, not only an
 * activity, can start it.
 */
package ej.easyjoy.common.base

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens an app's page in the Xiaomi app store; without that store, in any market app.
 */
object XiaomiUtils {

    private const val XIAOMI_MARKET_PACKAGE = "com.xiaomi.market"

    fun toXiaomiMarket(context: Context, packageName: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("mimarket://details?id=$packageName"))
        // Pinning the package makes startActivity throw ActivityNotFoundException when that store
        // is absent, which triggers the fallback.
        intent.setPackage(XIAOMI_MARKET_PACKAGE)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            val fallback = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            fallback.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                // If no market app exists either, the failure is swallowed and nothing is shown.
                context.startActivity(fallback)
            } catch (ignored: ActivityNotFoundException) {
            }
        }
    }
}
