/*
 * Builds a new DeviceInfo snapshot for the report server. It draws on build constants, display
 * metrics from ViewUtils, CPU data from CpuNum, system features and, when fine location is
 * granted, the last known position. Many fields are set to empty strings rather than left unset.
 * All gathering runs in one try block, so an exception stops filling at that point and the partly
 * filled object is still returned. The stored device id links this report to the id the server
 * assigned earlier.
 */
package ej.easyjoy.server

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.core.content.ContextCompat
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.cal.constant.ViewUtils
import ej.easyjoy.phoneinfo.CpuNum

//获取要进行信息上报适配的数据
class DeviceInfoReportWork {
    fun getDeviceInfo(
        context: Context,
        info: DeviceInfo
    ): DeviceInfo {
        // A fresh instance is filled on each call; any field not reached before an exception keeps
        // its DeviceInfo default.
        var deviceInfo = DeviceInfo()
        try {
            deviceInfo.userIdentify = ""
            // The id the server gave on an earlier report (stored under "device_id"), or "".
            deviceInfo.deviceIdentify = DataShare.getString(DEVICE_ID_KEY, "")
            deviceInfo.packageKey = "YOUR_PACKAGE_KEY"
            // The Android id is read only above API 23 and when the app cannot write system
            // settings; otherwise the field keeps its default.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && Settings.System.canWrite(context) == false) {
                deviceInfo.androidId = Settings.System.getString(
                    context.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
            }
            deviceInfo.imei = ""
            deviceInfo.appPackage = context.packageName
            deviceInfo.oaid = ""
            deviceInfo.gaid = ""
            val defaultAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
            if (defaultAdapter != null) {
                // Without BLUETOOTH_CONNECT (API 31+) the name read throws; only this field is lost.
                runCatching { defaultAdapter.name }.getOrNull()?.let { deviceInfo.phoneName = it }
            }
            deviceInfo.version = Build.VERSION.SDK_INT.toString()
            deviceInfo.channelId = ""
            deviceInfo.imsi = ""

            deviceInfo.phoneBrand = Build.BRAND.toString()
            deviceInfo.phoneModel = Build.MODEL.toString()
            deviceInfo.mainBoardName = Build.BOARD
            deviceInfo.hardwarePlatform = Build.HARDWARE
            deviceInfo.cpuFrame = Build.CPU_ABI
            deviceInfo.cpuCoreNum = CpuNum.getNumberOfCPUCores().toString()
            deviceInfo.cpuMaxFreq = CpuNum.getMaxCpuFreq()
            deviceInfo.cpuMinFreq = CpuNum.getMinCpuFreq()
            // Appends CpuNum's arch type in parentheses after the release string.
            deviceInfo.androidVersion = Build.VERSION.RELEASE.toString() + "(" + CpuNum.getArchType(context) + ")"
            deviceInfo.sdkVersion = Build.VERSION.SDK_INT.toString()

            // Joins the real maximum width and height with "*"; for example, 1080 and 2400 give
            // "1080*2400".
            deviceInfo.resolvingPower = ViewUtils.getRealMaxWidth(context).toString() + "*" + ViewUtils.getRealMaxHeight(context).toString()

            deviceInfo.memory = ""
            deviceInfo.insideStorage = ""
            deviceInfo.screenPixelDensity = ViewUtils.getScreenPixelDensity(context).toString()
            deviceInfo.screenDensity = ViewUtils.getScreenDensity(context).toString()

            deviceInfo.frontCameraPixel = ""
            deviceInfo.postCameraPixel = ""
            deviceInfo.batteryCapacity = ""
            deviceInfo.batteryTech = ""

            // Stores a Chinese label saying whether the NFC system feature is present.
            if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_NFC)) {
                deviceInfo.nfc = "支持NFC"
            } else {
                deviceInfo.nfc = "不支持NFC"
            }
            deviceInfo.mac = ""
            deviceInfo.location = ""
            //定位信息
            val locationManager: LocationManager =
                context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Location is read only with fine-location permission; without it the field stays
            // empty.
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // The last GPS fix is preferred, with the network provider's last fix as the
                // fallback.
                var location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                if (location == null) {
                    location =
                        locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                }
                if (location != null) {
                    // Latitude and longitude are joined by a comma; for example, 31.2 and 121.5
                    // give "31.2,121.5".
                    deviceInfo.location = (location.latitude.toString() + "," +
                            location.longitude.toString())
                }
            }
            deviceInfo.firstUseApp = ""
            deviceInfo.isBlacklist = ""
        } catch (e: Exception) {
            // Failures are only logged, so the caller never sees an exception, only a partly
            // filled object.
            Log.e("999999", "device e=" + e.message)
        }
        return deviceInfo
    }

    companion object {
        /** DataShare key of the device id the report server assigns (written after each report). */
        const val DEVICE_ID_KEY = "device_id"
    }
}
