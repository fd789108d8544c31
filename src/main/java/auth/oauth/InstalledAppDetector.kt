package auth.oauth

import android.content.Context
import android.content.pm.PackageManager

/**
 * Which social-provider apps are installed on this device, judged by a static
 * package-name table.
 */
object InstalledAppDetector {

    /**
     * A provider counts as installed if any of its packages is present, so QQ matches either app.
     */
    private val packagesByProvider: Map<String, List<String>> =
        mapOf(
            "wechat" to listOf("com.tencent.mm"),
            "qq" to listOf("com.tencent.mobileqq", "com.tencent.tim"),
            "alipay" to listOf("com.eg.android.AlipayGphone"),
        )

    /**
     * getPackageInfo throws when the package is absent; any failure counts as not installed.
     */
    private fun isInstalled(pm: PackageManager, pkg: String): Boolean =
        runCatching {
            @Suppress("DEPRECATION")
            pm.getPackageInfo(pkg, 0)
            true
        }.getOrDefault(false)

    /** The subset of [enabled] provider ids whose app is installed on this device. */
    fun findInstalledProviders(context: Context, enabled: Collection<String>): List<String> {
        val pm = context.packageManager
        // Ids missing from the table are dropped; the result keeps the order of enabled.
        return enabled.filter { id ->
            (packagesByProvider[id] ?: emptyList()).any { pkg ->
                isInstalled(pm, pkg)
            }
        }
    }
}
