package ej.easyjoy.common.base

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.text.SimpleDateFormat
import java.util.Date

object BaseUtils {

    /**
     * Compares the lowercased brand, so realme and oneplus devices take the OPPO update path too.
     */
    private fun isOppo(): Boolean {
        if (Build.BRAND.lowercase() == "oppo" || Build.BRAND.lowercase() == "realme" || Build.BRAND.lowercase() == "oneplus") {
            return true
        }
        return false
    }

    private fun isVivo(): Boolean {
        if (Build.BRAND.lowercase() == "vivo") {
            return true
        }
        return false
    }

    fun isSamsung(): Boolean {
        if (Build.BRAND.lowercase() == "samsung") {
            return true
        }
        return false
    }

    private fun updateOppoForApp(activity: Activity) {
        val url = "market://details?id=" + activity.packageName + "&caller=" + activity.packageName + "&atd=false"
        val uri: Uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        try {
            val packageInfo = activity.packageManager.getPackageInfo("com.oppo.market", 0)
            if (packageInfo?.applicationInfo?.enabled == true) {
                intent.setPackage("com.oppo.market")
            }
        } catch (ex: Exception) {
            try {
                val packageInfo = activity.packageManager.getPackageInfo("com.heytap.market", 0)
                if (packageInfo?.applicationInfo?.enabled == true) {
                    intent.setPackage("com.heytap.market")
                }
            } catch (e: Exception) {
            }
        }
        activity.startActivityForResult(intent, 1)
    }

    /**
     * Pins com.bbk.appstore without a try block, so a missing store throws out of updateApp.
     */
    private fun updateVivoForApp(activity: Activity) {
        val intent = Intent()
        val pkgName = activity.packageName
        val uri = "vivomarket://details?id=$pkgName&th_name=self_update"
        intent.data = Uri.parse(uri)
        intent.setPackage("com.bbk.appstore")
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
    }

    private fun updateXiaomiForApp(activity: Activity) {
        val url = "mimarket://details?id=" + activity.packageName
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the Samsung store's Main activity by explicit component, with the web app-detail URL
     * as data. If that store is missing, the error is only printed.
     */
    private fun updateSamsungForApp(activity: Activity) {
        val url = "http://www.samsungapps.com/appquery/appDetail.as?appId=" + activity.packageName
        val uri = Uri.parse(url)
        val intent = Intent()
        intent.setClassName("com.sec.android.app.samsungapps", "com.sec.android.app.samsungapps.Main")
        intent.data = uri
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun updateOtherForApp(activity: Activity) {
        val url = "market://details?id=" + activity.packageName
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Uses the given packageName instead of this app's own. The brand test here is case-sensitive,
     * unlike isSamsung: a brand of "Samsung" fails equals("samsung") and takes the MIUI or generic
     * branch.
     */
    fun downloadOurApp(context: Context, packageName: String) {
        val versionCode = Build.BRAND
        if (versionCode.equals("samsung")) {
            val url = "http://www.samsungapps.com/appquery/appDetail.as?appId=" + packageName
            val uri = Uri.parse(url)
            val intent = Intent()
            intent.setClassName("com.sec.android.app.samsungapps", "com.sec.android.app.samsungapps.Main")
            intent.data = uri
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        } else {
            val miuiVersionName = getSystemProperty("ro.miui.ui.version.name")
            // TextUtils.isEmpty treats the null returned on a failed read like an empty string, so
            // a failed property read routes to the generic market link.
            if (!TextUtils.isEmpty(miuiVersionName)) {
                XiaomiUtils.toXiaomiMarket(context, packageName)
            } else {
                val url = "market://details?id=" + packageName
                val uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
    }

    // Reads a system property through the hidden SystemProperties class; null on any failure
    @SuppressLint("PrivateApi")
    fun getSystemProperty(str: String): String? {
        var value: String? = null
        try {
            // Null is passed as the invoke receiver because the reflected get is static; a null
            // result fails the String cast and is caught, leaving value null.
            value = Class.forName("android.os.SystemProperties")
                    .getMethod("get", String::class.java).invoke(null, str) as String
        } catch (ex: Exception) {
        }

        return value
    }

    /**
     * Reads the marketing name and falls back to the model when that is empty, using the
     * two-argument get with "" as its default. Only the four listed reflection exceptions are
     * caught; on any of them the method returns whatever was read so far, or "".
     */
    fun getXiaomiDeviceName(): String {
        var xiaomiDeviceName = ""
        try {
            val spClz: Class<*> = Class.forName("android.os.SystemProperties")
            val method: Method = spClz.getDeclaredMethod("get", String::class.java, String::class.java)
            xiaomiDeviceName = method.invoke(spClz, "ro.product.marketname", "") as String
            if (TextUtils.isEmpty(xiaomiDeviceName)) {
                xiaomiDeviceName = method.invoke(spClz, "ro.product.model", "") as String
            }
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
        return xiaomiDeviceName
    }

    @Throws(Exception::class)
    fun goMarketToCommentOnUs(context: Activity) {
        val brand = Build.BRAND
        // Case-sensitive match on "vivo", and the store's versionCode must be at least 5020.
        // getPackageInfo throws when com.bbk.appstore is absent, and nothing here catches it, so
        // the exception reaches the caller through @Throws.
        if (brand == "vivo" && context.packageManager.getPackageInfo("com.bbk.appstore", 16384).versionCode >= 5020) {
            val url = "market://details?id=" + context.packageName + "&th_name=need_comment"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.setPackage("com.bbk.appstore")
            context.startActivity(intent)
        } else if (brand == "samsung") {
            val uri = Uri.parse("samsungapps://AppRating/${context.packageName}")
            val goToMarketIntent = Intent()
            goToMarketIntent.setData(uri)
            try {
                context.startActivity(goToMarketIntent)
            } catch (ae: ActivityNotFoundException) {
                ae.printStackTrace()
            }
        } else if (brand.lowercase() == "oppo" || brand.lowercase() == "realme") {
            jumpToVIVOComment(context)
        } else {
            val miui = getSystemProperty("ro.miui.ui.version.name")
            if (!TextUtils.isEmpty(miui)) {
                XiaomiUtils.toXiaomiMarket(context, context.packageName)
            } else {
                val url = "market://details?id=" + context.packageName
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                try {
                    context.startActivity(intent)
                } catch (ae: ActivityNotFoundException) {
                    ae.printStackTrace()
                }
            }
        }
    }

    /**
     * Returns -1 when the package is missing. Every threshold compared against it is positive, so
     * a missing store never qualifies. It uses longVersionCode on API 28 and above, and the int
     * versionCode below that.
     */
    private fun getVIVOVersionCode(activity: Activity, packageName: String): Long {
        var versionCode: Long = -1
        try {
            val pf = activity.packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA)
            versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                pf.longVersionCode
            } else {
                pf.versionCode.toLong()
            }
        } catch (exception: Exception) {
            Log.e("akdskakd", "e11=" + exception)
        }
        Log.e("akdskakd", "versionCode=" + versionCode)
        return versionCode
    }

    /**
     * Any failure to start the activity is logged and turns into false. jumpToVIVOComment ignores
     * the result.
     */
    private fun jumpToVIVOApp(activity: Activity, uri: Uri, packageName: String): Boolean {
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.setPackage(packageName)
            intent.data = uri
            activity.startActivityForResult(intent, 100)
            return true
        } catch (e: Exception) {
            Log.e("akdskakd", "e=" + e.message)
            e.printStackTrace()
        }
        return false
    }

    private fun jumpToVIVOComment(activity: Activity) {
        val uri = "oaps://mk/developer/comment?pkg=" + activity.packageName
        // Both stores get the same oaps comment URI. com.heytap.market is tried first; if neither
        // store reaches 84000, nothing is launched and the user sees no feedback.
        if (getVIVOVersionCode(activity, "com.heytap.market") >= 84000) { //获取OPPO软件商城版本号
            val vivoUri = Uri.parse(uri)
            jumpToVIVOApp(activity, vivoUri, "com.heytap.market")
        } else if (getVIVOVersionCode(activity, "com.oppo.market") >= 84000) { //获取OPPO软件商城版本号
            val vivoUri = Uri.parse(uri)
            jumpToVIVOApp(activity, vivoUri, "com.oppo.market")
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun isCommentUsTime(context: Context): Boolean {
        val dateFormat = SimpleDateFormat("yyyy-MM")
        val sp = context.getSharedPreferences("settings_data", Context.MODE_PRIVATE)
        val countForAd = sp.getInt("use_count_for_ad", 0)
        if (countForAd <= 2) {
            if (countForAd == 2) {
                // Two separate synchronous commits. If the process dies between them, the month is
                // saved but the count stays at 2, and the next call prompts again.
                sp.edit().putString("use_month", dateFormat.format(System.currentTimeMillis())).commit()
                sp.edit().putInt("use_count_for_ad", countForAd + 1).commit()
                return true
            } else {
                sp.edit().putInt("use_count_for_ad", countForAd + 1).commit()
            }
        } else {
            val useMonth = sp.getString("use_month", "")
            val month = dateFormat.format(Date(System.currentTimeMillis()))
            // Compares month strings only, so a later month in any year counts as new, e.g.
            // "2023-05" after "2023-04".
            if (month != useMonth) {
                sp.edit().putString("use_month", dateFormat.format(System.currentTimeMillis())).commit()
                return true
            }
        }
        return false
    }

    @Throws(Exception::class)
    fun updateApp(context: Activity) {
        // Order matters: the OPPO family, then vivo, then Samsung (case-insensitive), then MIUI,
        // then the generic market. The OPPO and vivo paths can throw ActivityNotFoundException to
        // the caller, as the @Throws declaration allows.
        if (isOppo()) {
            BaseUtils.updateOppoForApp(context)
        } else if (isVivo()) {
            BaseUtils.updateVivoForApp(context)
        } else if (isSamsung()) {
            BaseUtils.updateSamsungForApp(context)
        } else {
            val miuiVersionName = BaseUtils.getSystemProperty("ro.miui.ui.version.name")
            if (!TextUtils.isEmpty(miuiVersionName)) {
                // Passes the activity's own package, so on MIUI the Xiaomi helper opens this app's
                // page.
                XiaomiUtils.toXiaomiMarket(context, context.packageName)
            } else {
                BaseUtils.updateOtherForApp(context)
            }
        }
    }
}
