package app.rating

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/**
 * The app's page in an app market: `market://details?id=<package>`, or its web page when no market
 * app takes the link.
 */
object MarketLauncher {
    @JvmStatic
    fun openRatingPage(activity: Activity): Boolean = openMarket(activity)

    @JvmStatic
    fun openUpdatePage(activity: Activity): Boolean = openMarket(activity)

    private fun openMarket(activity: Activity): Boolean {
        val pkg = activity.packageName
        val links = listOf(
            "market://details?id=$pkg",
            "https://play.google.com/store/apps/details?id=$pkg",
        )
        for (link in links) {
            try {
                activity.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                )
                return true
            } catch (_: ActivityNotFoundException) {
                // Try the next form of the link.
            }
        }
        return false
    }
}
