/*
 * Resolves the icon Drawable for a social connector. The host's socialIcon comes first, then a
 * dark bundled variant when dark is set, then a bundled brand icon keyed by the target's prefix,
 * and last the connector's data-URI logo. In dark mode the result is usually placed on a light
 * rounded tile by wrapWithInset. decodeDataUri turns base64 raster data URIs into bitmaps and
 * returns null for anything it cannot handle.
 */
package com.velteria.nm.account.ui

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.Base64
import account.NmSocialConnector

internal object SocialIcons {

    private val brandIcons = mapOf(
        "wechat" to R.drawable.ic_wechat,
        "qq" to R.drawable.ic_qq,
        "alipay" to R.drawable.ic_alipay,
        "apple" to R.drawable.ic_apple,
        "google" to R.drawable.ic_google,
        "azuread" to R.drawable.ic_azuread,
        "facebook" to R.drawable.ic_facebook,
        "carrier" to R.drawable.ic_carrier,
    )

    private val appleIcons = mapOf("apple" to R.drawable.ic_apple_dark)

    private fun wrapWithInset(context: Context, drawable: Drawable): Drawable {
        val density = context.resources.displayMetrics.density
        val background = GradientDrawable().apply {
            setColor(0xFFF2F2F2.toInt())
            cornerRadius = 6 * density
        }
        // Draws a light grey tile with 6dp corners behind the icon. Layer 1 is the icon, so it
        // alone is inset 3dp on every side.
        val inset = (3 * density).toInt()
        val layer = LayerDrawable(arrayOf(background, drawable))
        layer.setLayerInset(1, inset, inset, inset, inset)
        return layer
    }

    fun loadConnectorIcon(context: Context, connector: NmSocialConnector, dark: Boolean): Drawable? {
        // Any exception thrown by the host is swallowed. A null or failed result falls through to
        // the bundled and embedded icons.
        runCatching { NmAccount.host.socialIcon(context, connector.target) }
            .getOrNull()
            ?.let { return it }

        // Uses the target up to the first '-' as the key, so "google-work" looks up "google".
        val key = connector.target.substringBefore('-')
        if (dark) appleIcons[key]?.let { return context.getDrawable(it) }

        // When dark is set but logoDark is null, it falls back to logo. If no source yields an
        // icon, the method returns null.
        val icon = (brandIcons[key]?.let { context.getDrawable(it) })
            ?: decodeDataUri(context, (if (dark) connector.logoDark else null) ?: connector.logo)
            ?: return null

        val hasDistinctDark =
            dark && connector.logoDark != null && connector.logoDark != connector.logo
        // The tile is skipped only when dark is set, the connector has a logoDark that differs
        // from logo, and no bundled brand icon matches the key. Bundled icons in dark mode are
        // always wrapped.
        val skipInset = hasDistinctDark && brandIcons[key] == null
        return if (dark && !skipInset) wrapWithInset(context, icon) else icon
    }

    /** Decodes a `data:image/png;base64,...` URI into a Drawable. SVG data URIs are not supported. */
    fun decodeDataUri(context: Context, uri: String?): Drawable? {
        if (uri == null ||
            !uri.startsWith("data:image/") ||
            uri.startsWith("data:image/svg")
        ) {
            return null
        }
        // Requires a comma after position 0 and ";base64" in the header before it. Failed decoding
        // and bytes that BitmapFactory cannot read both yield null.
        val comma = uri.indexOf(',').takeIf { it > 0 } ?: return null
        if (!uri.substring(0, comma).contains(";base64")) return null
        return runCatching {
            val bytes = Base64.decode(uri.substring(comma + 1), Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            bitmap?.let { BitmapDrawable(context.resources, it) }
        }.getOrNull()
    }
}
