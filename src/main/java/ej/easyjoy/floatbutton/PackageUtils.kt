/*
 * Builds float-button entries from the apps installed on the device and loads an app's icon by
 * package name. getInstallApps walks the package manager's list once. Depending on isSystem, it
 * keeps either system apps recognised as calendar, file, weather or album apps, or every
 * user-installed app other than this one, and wraps each in a FloatButtonModel with its label and
 * package name. getAppIcon asks the package manager for the icon of a given package, and neither
 * method keeps state between calls.
 */
package ej.easyjoy.floatbutton

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable

import ej.easyjoy.wxpay.cn.R

import java.util.Locale

object PackageUtils {
    /**
     * Returns a new list in the order the package manager reports packages. Apps that fail every
     * test are left out, so the list can be empty.
     */
    fun getInstallApps(context: Context, isSystem: Boolean): MutableList<FloatButtonModel> {
        // 首先获取所有的应用信息
        val pm = context.getPackageManager()
        // GET_ACTIVITIES fills info.activities, which both branches test. Without that flag the
        // array stays null and no package would pass.
        val installedPackages =
            pm.getInstalledPackages(PackageManager.GET_ACTIVITIES)

        // 按 isSystem 只保留系统应用或只保留用户安装的应用
        val dynamicBtns: MutableList<FloatButtonModel> = ArrayList<FloatButtonModel>()
        for (info in installedPackages) {
            val appInfo = info.applicationInfo
            if (isSystem) {
                // FLAG_SYSTEM is bit 0, so the masked value is 0 or 1, and comparing with 1 tests
                // that bit; the else branch below keeps exactly the packages without it.
                if ((appInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 1) {
                    val label = appInfo.loadLabel(pm).toString()
                    val iconRsc = appInfo.icon

                    val packageName = info.packageName
                    // A resource id of 0 means the app declares no icon, so those apps are skipped
                    // in both branches.
                    if (iconRsc != 0) {
                        // Only system packages with more than 10 activities reach the name tests,
                        // so one with exactly 10 is dropped.
                        if (info.activities != null && info.activities.size > 10) {
                            // The tests run calendar, file, weather, then album, and each match
                            // adds one entry and continues, so the first match wins. For example,
                            // a package com.example.weatherfile contains both file and weather and
                            // becomes a file entry with leading value 13.
                            if (packageName.lowercase(Locale.getDefault()).contains("calendar")) {
                                dynamicBtns.add(
                                    FloatButtonModel(
                                        10,
                                        R.drawable.float_button_calendar,
                                        R.drawable.float_button_calendar_icon_dark,
                                        false,
                                        label,
                                        packageName
                                    )
                                )
                                continue
                            }
                            if (packageName.lowercase(Locale.getDefault()).contains("file")) {
                                dynamicBtns.add(
                                    FloatButtonModel(
                                        13,
                                        R.drawable.float_button_filemanager,
                                        R.drawable.float_button_filemanager_icon_dark,
                                        false,
                                        label,
                                        packageName
                                    )
                                )
                                continue
                            }
                            if (packageName.lowercase(Locale.getDefault()).contains("weather")) {
                                dynamicBtns.add(
                                    FloatButtonModel(
                                        15,
                                        R.drawable.float_button_weather,
                                        R.drawable.float_button_weather_icon_dark,
                                        false,
                                        label,
                                        packageName
                                    )
                                )
                                continue
                            }
                            // This last test reads the display label instead of the package name
                            // and matches the Chinese words for photo album or gallery.
                            if (label.contains("相册") || label.contains("图库")) {
                                dynamicBtns.add(
                                    FloatButtonModel(
                                        12,
                                        R.drawable.float_button_album,
                                        R.drawable.float_button_album_icon_dark,
                                        false,
                                        label,
                                        packageName
                                    )
                                )
                            }
                        }
                    }
                }
            } else {
                if ((appInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 1) {
                    val label = appInfo.loadLabel(pm).toString()
                    val iconRsc = appInfo.icon
                    val packageName = info.packageName
                    if (iconRsc != 0) {
                        // Requires at least one activity and excludes this app's own package, so
                        // the app never lists itself.
                        if (info.activities != null && info.activities.size != 0 && packageName != context.getPackageName()) {
                            // Every user app gets leading value 17 and 0 for both drawables, and
                            // its own icon can be loaded with getAppIcon from the stored package
                            // name.
                            dynamicBtns.add(
                                FloatButtonModel(
                                    17,
                                    0,
                                    0,
                                    false,
                                    label,
                                    packageName
                                )
                            )
                        }
                    }
                }
            }
        }
        return dynamicBtns
    }

    fun getAppIcon(context: Context, packageName: String): Drawable {
        val pm = context.getPackageManager()
        // getApplicationInfo throws PackageManager.NameNotFoundException when the package is not
        // installed, for example after the user removes an app saved earlier. Nothing here catches
        // it, so callers must handle it.
        val applicationInfo = pm.getApplicationInfo(packageName, 0)
        return applicationInfo.loadIcon(pm)
    }
}
