package com.velteria.nm.app

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast

/**
 * Opens a support web page: [LinkMode.BROWSER] hands the URL to the system browser, [LinkMode.IN_APP]
 * shows it in [NmWebPageActivity] under the given title and accent colour.
 */
object WebPageLauncher {
    enum class LinkMode { IN_APP, BROWSER }

    @JvmStatic
    @JvmOverloads
    fun start(activity: Activity, title: String, url: String, color: Int, mode: LinkMode = LinkMode.IN_APP) {
        val intent = when (mode) {
            LinkMode.BROWSER -> Intent(Intent.ACTION_VIEW, Uri.parse(url))
            LinkMode.IN_APP -> NmWebPageActivity.intent(activity, title, url, color)
        }
        try {
            activity.startActivity(intent)
        } catch (_: ActivityNotFoundException) {
            // No browser installed: the page is shown in the app instead.
            if (mode == LinkMode.BROWSER) {
                start(activity, title, url, color, LinkMode.IN_APP)
            } else {
                Toast.makeText(activity, url, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
