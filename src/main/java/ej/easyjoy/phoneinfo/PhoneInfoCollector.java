/*
 * Builds the rows of a device-information screen as title/content pairs sorted into seven lists of
 * a Result. It reads build constants, identifiers, network, CPU, GPU, display, memory, NFC,
 * camera, battery and boot-time data. The caller supplies values it already holds (IMEIs, IMSI,
 * display metrics, a battery broadcast Intent, a RendererUtil) and may pass back earlier resolved
 * CPU architecture and camera strings so they are not recomputed. Every row goes through addItem,
 * which appends in call order, so row order in each list follows source order. Sections whose
 * input is null are skipped, and several sections swallow exceptions, leaving their list partial.
 */
package ej.easyjoy.phoneinfo;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;

import ej.easyjoy.cal.constant.DataShare;
import ej.easyjoy.cal.constant.Tools;
import ej.easyjoy.wxpay.cn.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import com.hjq.permissions.XXPermissions;

public class PhoneInfoCollector {

    /**
     * Holds the grouped rows plus the three resolved strings; the list references are final but
     * the lists are mutable, and collect fills them only through addItem.
     */
    public static class Result {
        public final List<PhoneInfoModel> group1 = new ArrayList<>();
        public final List<PhoneInfoModel> group2 = new ArrayList<>();
        public final List<PhoneInfoModel> group3 = new ArrayList<>();
        public final List<PhoneInfoModel> group4 = new ArrayList<>();
        public final List<PhoneInfoModel> group5 = new ArrayList<>();
        public final List<PhoneInfoModel> group6 = new ArrayList<>();
        public final List<PhoneInfoModel> group7 = new ArrayList<>();
        public String resolvedCpuArch;
        public String resolvedBackCameraInfo;
        public String resolvedFrontCameraInfo;
    }

    /**
     * Every parameter except context may be null: a null intent skips all battery rows, a null dm
     * skips the resolution and density rows, a null rendererUtil skips the GPU rows, and null
     * resolved values are computed here. Each label is looked up on context, so it must reach the
     * app resources.
     */
    public static Result collect(
            Context context,
            Intent intent,
            String imei1,
            String imei2,
            String imsi,
            DisplayMetrics dm,
            RendererUtil rendererUtil,
            String resolvedCpuArch,
            String resolvedBackCameraInfo,
            String resolvedFrontCameraInfo
    ) {
        Result result = new Result();
        // A non-null caller value wins; otherwise the architecture is computed here and is also
        // embedded in the Android version row below.
        result.resolvedCpuArch = resolvedCpuArch == null
                ? CpuNum.getArchType(context)
                : resolvedCpuArch;
        // Camera strings are only copied now; if still null they are computed later, inside the
        // permission-checked camera block.
        result.resolvedBackCameraInfo = resolvedBackCameraInfo;
        result.resolvedFrontCameraInfo = resolvedFrontCameraInfo;

        // The adapter can be absent, in which case no device-name row is added; reading the name
        // can throw SecurityException without the needed permission, and the row is then left out
        // with a debug log.
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter != null) {
            try {
                addItem(context.getString(R.string.phone_name), mBluetoothAdapter.getName(), result.group1);
            } catch (SecurityException e) {
                Log.d("PhoneInfo", "Bluetooth name unavailable without permission");
            }
        }
        addItem(context.getResources().getString(R.string.phone_manufacturer), Build.MANUFACTURER, result.group1);
        // Concatenating with an empty string turns a null field into the text null rather than a
        // null content.
        addItem(context.getResources().getString(R.string.phone_brand),
                Build.BRAND + "", result.group1);
        addItem(context.getResources().getString(R.string.phone_model),
                Build.MODEL + "", result.group1);
        addItem(context.getResources().getString(R.string.phone_product),
                Build.PRODUCT, result.group1);
        addItem(context.getResources().getString(R.string.phone_device),
                Build.DEVICE, result.group1);
        addItem(context.getResources().getString(R.string.phone_board),
                Build.BOARD, result.group1);
        // A release of 13 with an architecture string A yields 13(A).
        String system_version = Build.VERSION.RELEASE + "(" + result.resolvedCpuArch + ")";
        addItem(context.getResources().getString(R.string.android_version),
                system_version, result.group1);
        addItem(context.getResources().getString(R.string.phone_sdk_int),
                Build.VERSION.SDK_INT + "", result.group1);
        addItem(context.getResources().getString(R.string.phone_baseband_version),
                Build.getRadioVersion() + "", result.group1);
        addItem(context.getResources().getString(R.string.phone_kernel_version),
                System.getProperty("os.version") + "", result.group1);

        addItem(context.getResources().getString(R.string.android_id),
                PhoneInfoUtils.getAndroidId(context), result.group2);
        // IMEI labels depend on how many of the two are non-blank: with both present they become
        // the IMEI label plus 1 and plus 2, with only one present it gets the plain label. A value
        // of only whitespace counts as absent.
        if (imei1 != null && !imei1.trim().isEmpty()) {
            if (imei2 != null && !imei2.trim().isEmpty()) {
                addItem(context.getResources().getString(R.string.phone_imei) + "1",
                        imei1, result.group2);
            } else {
                addItem(context.getResources().getString(R.string.phone_imei),
                        imei1, result.group2);
            }
        }
        // Mirrors the block above, so a blank imei1 with a present imei2 gives a single row with
        // the plain label.
        if (imei2 != null && !imei2.trim().isEmpty()) {
            if (imei1 != null && !imei1.trim().isEmpty()) {
                addItem(context.getResources().getString(R.string.phone_imei) + "2",
                        imei2, result.group2);
            } else {
                addItem(context.getResources().getString(R.string.phone_imei),
                        imei2, result.group2);
            }
        }
        // Skipped when null or blank, unlike the three identifier rows below, which are added
        // whatever is stored.
        if (imsi != null && !imsi.trim().isEmpty()) {
            addItem(context.getResources().getString(R.string.phone_imsi),
                    imsi, result.group2);
        }
        // These identifiers are read from DataShare under fixed keys; this method never writes
        // them, so the rows show whatever is stored under those keys.
        addItem(context.getResources().getString(R.string.phone_oaid),
                DataShare.getString("user_oaid"), result.group2);
        addItem(context.getResources().getString(R.string.phone_vaid),
                DataShare.getString("user_vaid"), result.group2);
        addItem(context.getResources().getString(R.string.phone_aaid),
                DataShare.getString("user_aaid"), result.group2);
        addItem(context.getResources().getString(R.string.phone_mac_address),
                PhoneInfoUtils.getMac(context), result.group2);
        // Despite its name, this value fills the Bluetooth address row; it is left out when it
        // equals the literal 02:00:00:00:00:00.
        String bluetoothName = PhoneInfoUtils.getBluetoothName();
        if (!"02:00:00:00:00:00".equals(bluetoothName)) {
            addItem(context.getResources().getString(R.string.phone_bluetooth_address),
                    bluetoothName, result.group2);
        }
        addItem(context.getResources().getString(R.string.phone_wifi_name),
                PhoneInfoUtils.getWifiName(context), result.group2);
        // The boolean selects the address family: true for the IPv4 row, false for the IPv6 row.
        addItem(context.getResources().getString(R.string.phone_ipv4_address),
                PhoneInfoUtils.getIPAddress(context, true), result.group2);
        addItem(context.getResources().getString(R.string.phone_ipv6_address),
                PhoneInfoUtils.getIPAddress(context, false), result.group2);

        addItem(context.getResources().getString(R.string.phone_hardware),
                Build.HARDWARE, result.group3);
        addItem(context.getResources().getString(R.string.phone_cpu),
                Build.CPU_ABI, result.group3);
        addItem(context.getResources().getString(R.string.phone_cpu_num),
                CpuNum.getNumberOfCPUCores() + "", result.group3);
        // Each frequency reader is passed as a Callable so frequency() can catch whatever it
        // throws and format every outcome the same way.
        addItem(context.getResources().getString(R.string.phone_cpu_max_freq),
                frequency(context, CpuNum::getMaxCpuFreq), result.group3);
        addItem(context.getResources().getString(R.string.phone_cpu_min_freq),
                frequency(context, CpuNum::getMinCpuFreq), result.group3);
        addItem(context.getResources().getString(R.string.phone_cpu_cur_freq),
                frequency(context, CpuNum::getCurCpuFreq), result.group3);

        // The three GPU rows share one try; if anything inside throws, rows already added stay and
        // the rest are skipped without logging.
        if (rendererUtil != null) {
            try {
                addItem(context.getResources().getString(R.string.gpu_vendor),
                        rendererUtil.gl_vendor, result.group3);
                addItem(context.getResources().getString(R.string.gpu_renderer),
                        rendererUtil.gl_renderer, result.group3);
                addItem(context.getResources().getString(R.string.gpu_version),
                        rendererUtil.gl_version, result.group3);
            } catch (Exception e) {
            }
        }
        // The display row is added outside the try, so it appears even when the lines below fail.
        addItem(context.getResources().getString(R.string.phone_display),
                Build.DISPLAY, result.group4);
        // One try covers display metrics, RAM, ROM and NFC: an exception at any step drops every
        // later row in this block with nothing logged, while rows already appended stay.
        try {
            if (dm != null) {
                // Width and height come from Tools, not from dm, so dm only gates this block and
                // supplies the density values; e.g. 1080 and 2400 give 1080*2400.
                String widthHeight = Tools.getScreenWidth(context) + "*" + Tools.getScreenHeight(context);
                addItem(context.getResources().getString(R.string.resolution_ratio),
                        widthHeight, result.group4);
                addItem(context.getResources().getString(R.string.density_dpi),
                        dm.densityDpi + "", result.group4);
                addItem(context.getResources().getString(R.string.density),
                        dm.density + "", result.group4);
            }
            // The format resource takes the available amount first and the total second; the ROM
            // row below follows the same order.
            addItem(context.getResources().getString(R.string.ram),
                    context.getString(R.string.phone_ram_available_total, PhoneInfoUtils.getAvailMemory(context), PhoneInfoUtils.getTotalRam(context)),
                    result.group5);
            addItem(context.getResources().getString(R.string.rom),
                    context.getString(R.string.phone_storage_available_total, PhoneInfoUtils.getRemainMemorySize(context), PhoneInfoUtils.getInternalMemorySize(context)),
                    result.group5);

            PackageManager pm = context.getPackageManager();
            // NFC support is read from the package manager's declared features and shown as one of
            // two fixed strings.
            if (pm.hasSystemFeature(PackageManager.FEATURE_NFC)) {
                addItem(context.getResources().getString(R.string.nfc),
                        context.getResources().getString(R.string.nfc_support), result.group5);
            } else {
                addItem(context.getResources().getString(R.string.nfc),
                        context.getResources().getString(R.string.nfc_not_support), result.group5);
            }
        } catch (Exception e) {

        }
        try {
            // All camera rows require the camera permission through XXPermissions; without it no
            // camera row is added and the resolved camera fields stay as passed in, possibly null.
            if (XXPermissions.isGranted(context, Manifest.permission.CAMERA)) {
                if (CameraUtils.isHasBackCamera()) {
                    if (result.resolvedBackCameraInfo == null) {
                        // Each back camera id yields one pixel description, joined with newlines
                        // and no trailing newline; e.g. ids 0 and 2 give two lines.
                        List<Integer> cameraIds = CameraUtils.HasBackCamera();
                        StringBuilder b = new StringBuilder();
                        for (int i = 0; i < cameraIds.size(); i++) {
                            b.append(CameraUtils.getCameraPixels(cameraIds.get(i), context.getResources().getString(R.string.camera_pixels_unit)));
                            if (i != cameraIds.size() - 1) {
                                b.append("\n");
                            }
                        }
                        result.resolvedBackCameraInfo = b.toString();
                    }
                    addItem(context.getResources().getString(R.string.camera_back),
                            result.resolvedBackCameraInfo, result.group5);
                }
                if (CameraUtils.isHasFrontCamera()) {
                    if (result.resolvedFrontCameraInfo == null) {
                        // Only a single front camera id is described, unlike the back-camera list
                        // above.
                        result.resolvedFrontCameraInfo = CameraUtils.getCameraPixels(CameraUtils.HasFrontCamera(), context.getResources().getString(R.string.camera_pixels_unit));
                    }
                    addItem(context.getResources().getString(R.string.camera_front),
                            result.resolvedFrontCameraInfo, result.group5);
                }
            }
        } catch (RuntimeException e) {
            // Only RuntimeException is caught; camera rows added before the failure stay, and a
            // warning is logged.
            Log.w("PhoneInfo", "Camera information unavailable", e);
        }
        if (intent != null) {
            // Missing extras default to -1, which still produces rows for voltage, level, scale
            // and temperature.
            int voltage = intent.getIntExtra("voltage", -1);
            addItem(context.getResources().getString(R.string.battery_capacity),
                    PhoneInfoUtils.getBatteryCapacity(context), result.group6);
            // Voltage is divided by 1000 as a float; e.g. 4200 becomes 4.2V, and the default -1
            // becomes -0.001V.
            addItem(context.getResources().getString(R.string.battery_voltage),
                    String.valueOf((voltage / 1000.0f)) + "V", result.group6);
            int mHealth = intent.getIntExtra("health", -1);
            // Health values not listed here add no health row; the same holds for the status
            // switch below.
            switch (mHealth) {
                case BatteryManager.BATTERY_HEALTH_UNKNOWN:
                    addItem(context.getResources().getString(R.string.battery_health),
                            context.getResources().getString(R.string.battery_health_unknown), result.group6);
                    break;
                case BatteryManager.BATTERY_HEALTH_GOOD:
                    addItem(context.getResources().getString(R.string.battery_health),
                            context.getResources().getString(R.string.battery_health_good), result.group6);
                    break;
                case BatteryManager.BATTERY_HEALTH_COLD:
                    addItem(context.getResources().getString(R.string.battery_health),
                            context.getResources().getString(R.string.battery_health_cold), result.group6);
                    break;
                case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                    addItem(context.getResources().getString(R.string.battery_health),
                            context.getResources().getString(R.string.battery_health_over_heat), result.group6);
                    break;
                case BatteryManager.BATTERY_HEALTH_DEAD:
                    addItem(context.getResources().getString(R.string.battery_health),
                            context.getResources().getString(R.string.battery_health_dead), result.group6);
                    break;
                case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                    addItem(context.getResources().getString(R.string.battery_health),
                            context.getResources().getString(R.string.battery_health_over_voltage), result.group6);
                    break;
                case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                    addItem(context.getResources().getString(R.string.battery_health),
                            context.getResources().getString(R.string.battery_health_unspecified_failure), result.group6);
                    break;
            }
            int mLevel = intent.getIntExtra("level", -1);
            addItem(context.getResources().getString(R.string.battery_level),
                    mLevel + "", result.group6);
            int mScale = intent.getIntExtra("scale", -1);
            addItem(context.getResources().getString(R.string.battery_scale),
                    mScale + "", result.group6);
            // Values other than AC, USB or wireless, including the -1 default, add no plug row.
            int mPlugType = intent.getIntExtra("plugged", -1);
            switch (mPlugType) {
                case BatteryManager.BATTERY_PLUGGED_AC:
                    addItem(context.getResources().getString(R.string.battery_pluged),
                            context.getResources().getString(R.string.battery_pluged_ac), result.group6);
                    break;
                case BatteryManager.BATTERY_PLUGGED_USB:
                    addItem(context.getResources().getString(R.string.battery_pluged),
                            context.getResources().getString(R.string.battery_pluged_usb), result.group6);
                    break;
                case BatteryManager.BATTERY_PLUGGED_WIRELESS:
                    addItem(context.getResources().getString(R.string.battery_pluged),
                            context.getResources().getString(R.string.battery_pluged_wireless), result.group6);
                    break;
            }
            int maxStatus = intent.getIntExtra("status", -1);
            switch (maxStatus) {
                case BatteryManager.BATTERY_STATUS_CHARGING:
                    addItem(context.getResources().getString(R.string.battery_status),
                            context.getResources().getString(R.string.battery_status_charging), result.group6);
                    break;
                case BatteryManager.BATTERY_STATUS_DISCHARGING:
                    addItem(context.getResources().getString(R.string.battery_status),
                            context.getResources().getString(R.string.battery_status_discharging), result.group6);
                    break;
                case BatteryManager.BATTERY_STATUS_FULL:
                    addItem(context.getResources().getString(R.string.battery_status),
                            context.getResources().getString(R.string.battery_status_full), result.group6);
                    break;
                case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                    addItem(context.getResources().getString(R.string.battery_status),
                            context.getResources().getString(R.string.battery_status_not_charging), result.group6);
                    break;
                case BatteryManager.BATTERY_STATUS_UNKNOWN:
                    addItem(context.getResources().getString(R.string.battery_status),
                            context.getResources().getString(R.string.battery_status_unknown), result.group6);
                    break;
            }
            // getStringExtra returns null when the extra is missing, so this row's content may be
            // null.
            String mTechnology = intent.getStringExtra("technology");
            addItem(context.getResources().getString(R.string.battery_technology),
                    mTechnology, result.group6);

            int mTemperatrue = intent.getIntExtra("temperature", -1);
            // Integer division truncates toward zero: 305 gives 30°, -5 gives 0°, and the -1
            // default also gives 0°.
            String mTemp = String.valueOf((mTemperatrue / 10)) + "°";
            addItem(context.getResources().getString(R.string.battery_temperature),
                    mTemp, result.group6);
        }
        // Boot time is added on every call, whichever earlier sections were skipped.
        addItem(context.getResources().getString(R.string.phone_boot_time),
                PhoneInfoUtils.getSystemStartTime(), result.group7);
        return result;
    }

    /**
     * Appends one row; title and content are passed to the model without null checks.
     */
    private static void addItem(String title, String content, List<PhoneInfoModel> models) {
        PhoneInfoModel mode = new PhoneInfoModel();
        mode.setTitle(title);
        mode.setContent(content);
        models.add(mode);
    }

    /**
     * Calls the reader, parses its string as a double and divides by 1,000,000 before formatting
     * with the frequency resource; e.g. 1800000000 becomes 1800.0. Any exception, including a null
     * or non-numeric string, yields the unavailable text.
     */
    private static String frequency(Context context, Callable<String> callable) {
        try {
            double hz = Double.parseDouble(callable.call());
            double mhz = hz / 1_000_000;
            // Zero, negative, NaN and infinite results are reported as unavailable rather than
            // formatted.
            if (Double.isNaN(mhz) || Double.isInfinite(mhz) || (mhz <= 0)) {
                return context.getString(R.string.phone_info_unavailable);
            }
            return context.getString(R.string.phone_cpu_freq_value, mhz);
        } catch (Exception e) {
            return context.getString(R.string.phone_info_unavailable);
        }
    }
}
