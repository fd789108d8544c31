/*
 * Reports whether vendor-specific AppOps permissions are granted to this app, reading them through
 * reflection. isCustomPermissionGranted first asks isMIUI. isMIUI narrows by manufacturer or
 * brand, then by a system property.
 */
package ej.easyjoy.permission

import android.app.AppOpsManager
import android.os.Binder
import android.os.Build
import android.os.Process

/**
 * MIUI's own permissions are AppOps codes outside the public list (10008 auto start, 10020
 * background pop-up, 10021 show on lock screen); AppOpsManager.checkOpNoThrow(int, int, String)
 * is hidden, so it is called by reflection. Off MIUI every code counts as granted.
 */
object XiaomiPermissionUtilities {
    @JvmStatic
    fun isMIUI(): Boolean {
        if (!"xiaomi".equals(Build.MANUFACTURER, ignoreCase = true) &&
            !"redmi".equals(Build.BRAND, ignoreCase = true)) return false
        return try {
            val systemProperties = Class.forName("android.os.SystemProperties")
            val value = systemProperties.getMethod("get", String::class.java).invoke(null, "ro.miui.ui.version.name") as String?
            !value.isNullOrEmpty()
        } catch (e: Exception) {
            // On a matching device where the property cannot be read, the answer leans to isMIUI
            // being true.
            true
        }
    }

    @JvmStatic
    fun isCustomPermissionGranted(op: Int): Boolean {
        // Everywhere else the answer is always true, whatever op is passed.
        if (!isMIUI()) return true
        return try {
            // the process's Application, as android.app.ActivityThread keeps it
            val context = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as android.content.Context
            val appOps = context.getSystemService(android.content.Context.APP_OPS_SERVICE) as AppOpsManager
            val method = AppOpsManager::class.java.getMethod(
                "checkOpNoThrow", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java
            )
            // Only MODE_ALLOWED counts as granted; default, ignored or errored modes return false.
            // A null application before start-up fails the cast and also ends in false.
            val result = method.invoke(appOps, op, Process.myUid(), context.packageName) as Int
            result == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            false
        }
    }
}
