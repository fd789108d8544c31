/*
 * Assembles the ordered query parameters for an authorization URL from the app config, the device
 * reference and the detected native login apps, and adds the optional keys only when they carry a
 * value.
 */
package auth

import auth.oidc.AppConfig

internal object AuthUrlParams {

    private val nativeProviders = setOf("wechat", "alipay", "qq")

    fun buildAuthParams(
        config: AppConfig,
        deviceRef: String,
        nativeCaps: Collection<String>,
    ): Map<String, String> {
        val settings = config.app.clientSettings
        val params = linkedMapOf(
            "app_slug" to config.app.appSlug,
            "device_ref" to deviceRef,
            "region" to settings.region,
            "resource" to config.resource,
            "native_scheme" to config.app.nativeScheme,
        )
        // Keeps only the three known providers, once each, so [qq, line, qq, wechat] becomes
        // "qq,wechat".
        val caps = nativeCaps
            .filter { it in nativeProviders }
            .distinct()
        if (caps.isNotEmpty()) {
            params["native_caps"] = caps.joinToString(",")
        }
        if (settings.hideSocial.isNotEmpty()) {
            params["hide_social"] = settings.hideSocial
        }
        return params
    }
}
