package auth

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import app.net.RequestHeaders
import java.util.Locale

/**
 * Opens an account page in a Custom Tab, falling back to a plain view intent.
 * The URL carries no token.
 */
object AccountLauncher {
    /**
     * The page is appended after "/account/" as given, so an empty page yields "/account/". Only
     * the locale travels as a query parameter.
     */
    fun buildAccountUri(
        page: String = "",
        locale: Locale = Locale.getDefault(),
        endpoint: String = "https://id.example",
    ): Uri = Uri.parse("$endpoint/account/$page")
        .buildUpon()
        .appendQueryParameter("ui_locales", RequestHeaders.languageTag(locale))
        .build()

    /** @return true if a surface was opened */
    fun openPage(context: Context, page: String): Boolean {
        val uri = buildAccountUri(page, endpoint = runCatching { AuthSdk.config.endpoint() }.getOrDefault("https://id.example"))
        return try {
            CustomTabsIntent.Builder()
                .setShowTitle(true)
                .build()
                .launchUrl(context, uri)
            true
        } catch (e: ActivityNotFoundException) {
            // Runs only when no Custom Tabs handler exists. NEW_TASK lets a non-Activity context
            // start it, and any failure returns false instead of throwing.
            runCatching {
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                )
            }.isSuccess
        }
    }
}
