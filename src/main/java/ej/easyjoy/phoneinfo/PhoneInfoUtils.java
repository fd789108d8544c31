/*
 * Gathers device facts for the information rows; each method queries one platform service or file
 * on demand and returns text or null. Identifier getters check READ_PHONE_STATE first and turn
 * refusals into null. Address getters fall back to a fixed placeholder or an empty string. Sizes
 * go through Formatter.formatFileSize, so they come out in the user's locale, and nothing is
 * cached.
 */
package ej.easyjoy.phoneinfo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;

import androidx.core.content.ContextCompat;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/**
 * The device facts behind the phone information rows: identifiers (which Android only gives with
 * READ_PHONE_STATE, and to system apps for IMEI/IMSI since Android 10: then null), network
 * names and addresses, memory and storage sizes as readable text, battery capacity and boot time.
 */
public class PhoneInfoUtils {

    private PhoneInfoUtils() {
    }

    // ---- identifiers ----

    public static String getImei1(Context context) {
        return getImei(context, 0);
    }

    public static String getImei2(Context context) {
        return getImei(context, 1);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    private static String getImei(Context context, int slot) {
        // Without the permission, the service is not touched and null is returned.
        if (!hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            return null;
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) {
                return null;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return tm.getImei(slot);
            }
            // Before Android 8.0 there is no per-slot call, so only slot 0 gets a value, from
            // getDeviceId; the second slot always reports null.
            return slot == 0 ? tm.getDeviceId() : null;
        } catch (SecurityException | UnsupportedOperationException e) {
            return null;
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImsiNumber(Context context) {
        if (!hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            return null;
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm == null ? null : tm.getSubscriberId();
        } catch (SecurityException | UnsupportedOperationException e) {
            return null;
        }
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    // ---- network ----

    /** Wi-Fi MAC address; Android hides it from apps since 6.0 and then answers 02:00:00:00:00:00. */
    @SuppressLint("HardwareIds")
    public static String getMac(Context context) {
        // The sysfs file is tried first; WifiManager is asked only when the file gives "".
        String mac = CpuNum.getMac();
        if (!mac.isEmpty()) {
            return mac;
        }
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            // A missing service or missing connection info gives the same placeholder the platform
            // uses for hidden addresses, so callers see one value for every unknown case.
            return info == null ? "02:00:00:00:00:00" : info.getMacAddress();
        } catch (SecurityException e) {
            return "02:00:00:00:00:00";
        }
    }

    /** Bluetooth hardware address; hidden apps get 02:00:00:00:00:00. */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getBluetoothName() {
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            // No adapter means no Bluetooth hardware, and the placeholder is used there too.
            return adapter == null ? "02:00:00:00:00:00" : adapter.getAddress();
        } catch (SecurityException e) {
            return "02:00:00:00:00:00";
        }
    }

    /** SSID of the connected Wi-Fi network without quotes, or "" when not connected. */
    public static String getWifiName(Context context) {
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            // The platform's unknown-SSID marker, given when there is no connection or the app may
            // not see the name, is reported as "".
            if (info == null || info.getSSID() == null || WifiManager.UNKNOWN_SSID.equals(info.getSSID())) {
                return "";
            }
            String ssid = info.getSSID();
            // A quoted SSID such as "Home" with its quotes is returned as Home. The length check
            // stops a lone quote character, which both starts and ends the string, from being cut
            // with substring(1, 0).
            if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
                ssid = ssid.substring(1, ssid.length() - 1);
            }
            return ssid;
        } catch (SecurityException e) {
            return "";
        }
    }

    /** First non-loopback IPv4 (ipv4 = true) or IPv6 address of an interface that is up; "" if none. */
    public static String getIPAddress(Context context, boolean ipv4) {
        try {
            // Interfaces and addresses are taken in the order the system lists them, so the first
            // match wins. A null interface list throws inside Collections.list and ends in the
            // catch.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.isUp() || nif.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address.isLoopbackAddress()) {
                        continue;
                    }
                    if (ipv4 && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                    if (!ipv4 && address instanceof Inet6Address) {
                        String text = address.getHostAddress();
                        int zone = text.indexOf('%');
                        // The zone suffix is cut off, so "fe80::1%wlan0" becomes "fe80::1".
                        return zone < 0 ? text : text.substring(0, zone);
                    }
                }
            }
        } catch (Exception e) {
            // No interfaces to read: no address.
        }
        return "";
    }

    // ---- memory and storage ----

    public static String getAvailMemory(Context context) {
        ActivityManager.MemoryInfo info = memoryInfo(context);
        // formatFileSize turns the byte count into short text with a unit, in the context's
        // locale.
        return Formatter.formatFileSize(context, info.availMem);
    }

    public static String getTotalRam(Context context) {
        ActivityManager.MemoryInfo info = memoryInfo(context);
        return Formatter.formatFileSize(context, info.totalMem);
    }

    private static ActivityManager.MemoryInfo memoryInfo(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return info;
    }

    /** Free internal storage. */
    public static String getRemainMemorySize(Context context) {
        // The data partition is the app-visible internal storage. getAvailableBytes counts only
        // what an app may use, which can be less than the free blocks.
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return Formatter.formatFileSize(context, stat.getAvailableBytes());
    }

    /** Total internal storage. */
    public static String getInternalMemorySize(Context context) {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return Formatter.formatFileSize(context, stat.getTotalBytes());
    }

    // ---- battery and uptime ----

    /** Design capacity from the platform's power profile, e.g. "4500mAh"; "" when unknown. */
    public static String getBatteryCapacity(Context context) {
        try {
            Class<?> profileClass = Class.forName("com.android.internal.os.PowerProfile");
            // PowerProfile is not a public class, so its constructor and getBatteryCapacity are
            // reached by reflection. Any failure, including errors such as a missing method, is
            // caught as Throwable and gives "".
            Object profile = profileClass.getConstructor(Context.class).newInstance(context);
            double capacity = (double) profileClass.getMethod("getBatteryCapacity").invoke(profile);
            if (capacity > 0) {
                // For example, 4499.6 rounds to "4500mAh"; a profile that reports 0 gives "".
                return Math.round(capacity) + "mAh";
            }
        } catch (Throwable e) {
            // Not readable on this device.
        }
        return "";
    }

    /** When the device was last started, e.g. "2024-01-31 08:15:02". */
    public static String getSystemStartTime() {
        // elapsedRealtime counts milliseconds since boot, deep sleep included, so subtracting it
        // from the wall clock gives the boot moment. At 10:00:00 with 3,600,000 ms elapsed, the
        // result is 09:00:00. A wall-clock change since boot shifts the result by the same amount.
        long bootAt = System.currentTimeMillis() - SystemClock.elapsedRealtime();
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(bootAt));
    }

    private static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
