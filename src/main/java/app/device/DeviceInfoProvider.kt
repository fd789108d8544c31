/*
 * Builds a DeviceInfo snapshot from the Android platform on each read. The device ID is resolved
 * in order: the system ANDROID_ID unless the channel is in excludedBrands, then an ID already
 * saved in CalendarStore, then a freshly generated one that is saved for later reads. A candidate
 * is used only if it matches deviceIdPattern, so a malformed value falls through to the next
 * source.
 */
package app.device

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import app.storage.CalendarStore
import java.security.SecureRandom
import java.util.Locale

class DeviceInfoProvider(
    context: Context,
    private val store: CalendarStore,
    private val channel: String
) : DeviceInfoSource {
    private val context: Context = context.applicationContext

    @SuppressLint("HardwareIds")
    private fun loadDeviceId(): String {
        if (channel.trim()
                .lowercase(Locale.ROOT) !in excludedBrands
        ) {
            // Any exception from the resolver becomes null, which sends resolution to the stored
            // or generated ID.
            val androidId = runCatching {
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            }.getOrNull()
            if (androidId != null && deviceIdPattern.matches(androidId)) {
                return androidId
            }
        }
        // A stored value that no longer matches the pattern is ignored, and a new ID overwrites
        // it.
        store.get(DEVICE_ID_STORAGE_KEY)
            ?.takeIf { deviceIdPattern.matches(it) }
            ?.let { return it }
        return generateId().also { store.put(DEVICE_ID_STORAGE_KEY, it) }
    }

    override fun read(): DeviceInfo {
        val configuration = context.resources.configuration
        val deviceId = loadDeviceId()
        return DeviceInfo(
            deviceId = deviceId,
            brand = Build.BRAND?.takeUnless(String::isBlank),
            model = Build.MODEL?.takeUnless(String::isBlank),
            osVersion = Build.VERSION.RELEASE,
            deviceType = if (configuration.smallestScreenWidthDp >= 600) "tablet" else "phone",
            country = Locale.getDefault().country.takeIf { it.isNotEmpty() }
        )
    }

    companion object {
        private const val DEVICE_ID_STORAGE_KEY = "nm_local_device_id"
        /**
         * This pattern allows 6 to 128 letters, digits, underscores or hyphens, so every
         * 24-character generated ID passes it.
         */
        private val deviceIdPattern = Regex("^[A-Za-z0-9_-]{6,128}$")
        private val excludedBrands = setOf("oppo", "baidu")

        /**
         * The function makes 24 SecureRandom picks from a 64-character alphabet.
         */
        fun generateId(): String {
            val charset = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789_-"
            val random = SecureRandom()
            return buildString(24) {
                repeat(24) {
                    append(charset[random.nextInt(charset.length)])
                }
            }
        }
    }
}
