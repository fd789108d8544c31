/*
 * Collects a snapshot of device and app identifiers and hardware details into a single DeviceInfo,
 * reading from the Build constants, values stored in DataShare, CpuNum, ViewUtils and the package
 * manager. getDeviceInfo fills the fields in sequence inside one try block, so a failure at any
 * step stops filling and the object is returned with the remaining fields at DeviceInfo's own
 * defaults. Stored oaid, vaid and aaid values that fail StringUtils.isValidateId are blanked both
 * in the result and in DataShare. GlobalInfoManager calls this once and caches the result.
 */
package ej.easyjoy.manager

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.cal.constant.ViewUtils
import ej.easyjoy.common.base.BaseUtils
import ej.easyjoy.permission.XiaomiPermissionUtilities
import ej.easyjoy.phoneinfo.CpuNum
import ej.easyjoy.user.utils.StringUtils
import ej.easyjoy.vo.DeviceInfo
import u4.ChannelHelper

class DeviceInfoReportWork {

    fun getDeviceInfo(context: Context): DeviceInfo {
        val deviceInfo = DeviceInfo()
        try {
            deviceInfo.userIdentify = ""
            // The current deviceIdentify is passed as the fallback, so when no "device_id" is
            // stored the field keeps DeviceInfo's default.
            deviceInfo.deviceIdentify = DataShare.getString("device_id", deviceInfo.deviceIdentify)
            deviceInfo.packageKey = "YOUR_PACKAGE_KEY"

            //获取androidId
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                // androidId is read only on API 23 or higher and only when the app cannot write
                // system settings; in every other case it keeps DeviceInfo's default.
                if(!Settings.System.canWrite(context)){
                    deviceInfo.androidId = Settings.System.getString(context.contentResolver,
                        Settings.System.ANDROID_ID)
                    // An id that fails validation is replaced with an empty string rather than
                    // being reported.
                    if(!StringUtils.isValidateId(deviceInfo.androidId)){
                        deviceInfo.androidId = ""
                    }
                }
            }

            deviceInfo.imei = ""

            deviceInfo.appPackage = context.packageName
            deviceInfo.oaid = DataShare.getString("user_oaid", "")
            //判断当前oaid是否有效
            if(!StringUtils.isValidateId(deviceInfo.oaid)){
                // The stored value is blanked as well, so later reads of "user_oaid" return empty
                // until a valid value is written again; vaid and aaid below follow the same
                // pattern.
                DataShare.putString("user_oaid", "")
                deviceInfo.oaid = ""
            }
            deviceInfo.vaid = DataShare.getString("user_vaid", "")
            //判断当前vaid是否有效
            if(!StringUtils.isValidateId(deviceInfo.vaid)){
                DataShare.putString("user_vaid", "")
                deviceInfo.vaid = ""
            }
            deviceInfo.aaid = DataShare.getString("user_aaid", "")
            //判断当前aaid是否有效
            if(!StringUtils.isValidateId(deviceInfo.aaid)){
                DataShare.putString("user_aaid", "")
                deviceInfo.aaid = ""
            }

            deviceInfo.gaid = ""

            //获取手机厂商名
            deviceInfo.phoneName = ""

            //获取操作系统版本
            deviceInfo.version = Build.VERSION.SDK_INT.toString()

            //渠道Id
            deviceInfo.channelId = getChannelId(context)

            //获取IMSI
            deviceInfo.imsi = ""

            //获取手机品牌
            deviceInfo.phoneBrand = Build.BRAND.toString()

            //获取手机型号

            var xiaomiModel: String? = null
            // On MIUI the Xiaomi-specific device name is preferred, and Build.MODEL is used when
            // that name is null or empty or the device is not MIUI.
            if (XiaomiPermissionUtilities.isMIUI()) {
                xiaomiModel = BaseUtils.getXiaomiDeviceName()
            }
            if (TextUtils.isEmpty(xiaomiModel)) {
                deviceInfo.phoneModel = Build.MODEL.toString()
            } else {
                deviceInfo.phoneModel = xiaomiModel
            }

            //获取基础操作系统
            deviceInfo.baseOS = "Android"

            //获取分支操作系统
            deviceInfo.branchOS = Build.MANUFACTURER

            //主板名称
            deviceInfo.mainBoardName = Build.BOARD

            //硬件平台
            deviceInfo.hardwarePlatform = Build.HARDWARE

            //CPU架构
            deviceInfo.cpuFrame = Build.CPU_ABI

            //CPU 核心数
            deviceInfo.cpuCoreNum = CpuNum.getNumberOfCPUCores().toString()

            //CPU最大频率
            deviceInfo.cpuMaxFreq = CpuNum.getMaxCpuFreq()

            //CPU最小频率
            deviceInfo.cpuMinFreq = CpuNum.getMinCpuFreq()

            //安卓版本
            deviceInfo.androidVersion = Build.VERSION.RELEASE + '(' + CpuNum.getArchType(context) + ')'

            //SDK版本
            deviceInfo.sdkVersion = Build.VERSION.SDK_INT.toString()

            //获取分辨率
            deviceInfo.resolvingPower =
                ViewUtils.getRealMaxWidth(context).toString() + '*' + ViewUtils.getRealMaxHeight(
                    context
                ).toString()

            //获取内存
            deviceInfo.memory = ""

            //获取内存存储
            deviceInfo.insideStorage = ""

            //获取像素密度
            deviceInfo.screenPixelDensity = ViewUtils.getScreenPixelDensity(context).toString()

            //屏幕密度
            deviceInfo.screenDensity = ViewUtils.getScreenDensity(context).toString()

            //前置像素
            deviceInfo.frontCameraPixel = ""

            //后置像素
            deviceInfo.postCameraPixel = ""

            //电池容量
            deviceInfo.batteryCapacity = ""

            //电池工艺
            deviceInfo.batteryTech = ""

            //判断是否有NFC
            if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_NFC)) {
                deviceInfo.nfc = "支持NFC"
            } else {
                deviceInfo.nfc = "不支持NFC"
            }

            //获取MAC地址
            deviceInfo.mac = CpuNum.getMac()

            //获取当前位置用户终端位置经纬度
            deviceInfo.location = ""

            //首次打开应用地理位置
            deviceInfo.firstUseApp = ""

            //黑名单
            deviceInfo.blacklist = ""
        } catch (e: Exception) {

        }
        return deviceInfo
    }

    companion object {
        /**
         * This sits in the companion so the channel can be read without an instance; it passes
         * straight through to ChannelHelper.
         */
        fun getChannelId(context: Context): String {
            return ChannelHelper.getChannelId(context)
        }
    }


}
