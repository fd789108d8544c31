/*
 * Picks a permission-guide activity from the device's manufacturer string and starts it, and
 * answers whether the floating ball's permissions are in place. startPermissionActivity gets its
 * class from getPermissionActivityClass. The per-maker check objects all delegate to
 * CurrencyPermissionCheckUtils, so every device uses one rule for completeness: the accessibility
 * service is on and the overlay permission is granted.
 */
package ej.easyjoy.permission

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.PowerManager
import com.hjq.permissions.XXPermissions
import ej.easyjoy.cal.constant.Tools

/**
 * Opens the permission guide that fits the device's maker: Huawei/Honor, Oppo/Realme/OnePlus,
 * Samsung, Vivo/iQOO and Xiaomi/Redmi have their own step lists; every other device gets
 * PermissionActivity.
 */
object PermissionCheckUtils {
    @JvmStatic
    fun getPermissionActivityClass(manufacturer: String = Build.MANUFACTURER): Class<*> {
        // Matching ignores case because the name is lowercased first. Any value not listed,
        // including an empty string, falls to PermissionActivity.
        return when (manufacturer.lowercase()) {
            "huawei", "honor" -> HuaweiPermissionActivity::class.java
            "oppo", "realme", "oneplus" -> OppoPermissionActivity::class.java
            "samsung" -> SamsungPermissionActivity::class.java
            "vivo", "iqoo" -> VivoPermissionActivity::class.java
            "xiaomi", "redmi" -> XiaomiPermissionActivity::class.java
            else -> PermissionActivity::class.java
        }
    }

    @JvmStatic
    fun startPermissionActivity(context: Context) {
        val intent = Intent(context, getPermissionActivityClass())
        // A non-Activity context, such as a service or the application, has no task to start into,
        // so it gets the new-task flag; an Activity starts the guide in its own task.
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}

/** What the floating ball cannot run without: the accessibility service and the overlay permission. */
object CurrencyPermissionCheckUtils {
    /**
     * Both conditions must hold, and the overlay permission is only checked once the accessibility
     * check has passed.
     */
    @JvmStatic
    fun getPermissionsComplete(context: Context): Boolean =
        Tools.isAccessibilitySettingsOn(context) &&
                XXPermissions.isGranted(context, "android.permission.SYSTEM_ALERT_WINDOW")

    @JvmStatic
    fun isIgnoringBatteryOptimizations(context: Context): Boolean {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.isIgnoringBatteryOptimizations(context.packageName)
    }
}

object HuaweiPermissionCheckUtils {
    @JvmStatic
    fun getPermissionsComplete(context: Context): Boolean = CurrencyPermissionCheckUtils.getPermissionsComplete(context)
}

object SamsungPermissionCheckUtils {
    @JvmStatic
    fun getPermissionsComplete(context: Context): Boolean = CurrencyPermissionCheckUtils.getPermissionsComplete(context)
}

/**
 * Uses the same completeness rule as the other objects, plus a separate battery-optimisation step
 * read by isBatteryCheck.
 */
object VivoPermissionCheckUtils {
    @JvmStatic
    fun getPermissionsComplete(context: Context): Boolean = CurrencyPermissionCheckUtils.getPermissionsComplete(context)

    /** Vivo's background-run step is done once the app is exempt from battery optimisation. */
    @JvmStatic
    fun isBatteryCheck(context: Context): Boolean = CurrencyPermissionCheckUtils.isIgnoringBatteryOptimizations(context)
}

object XiaomiPermissionCheckUtils {
    @JvmStatic
    fun getPermissionsComplete(context: Context): Boolean = CurrencyPermissionCheckUtils.getPermissionsComplete(context)
}
