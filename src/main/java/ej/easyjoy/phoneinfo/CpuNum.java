/*
 * Reads CPU and Wi-Fi facts from sysfs text files through readFirstLine, which turns any read
 * failure into null. The frequency getters pass cpu0's kilohertz values through
 * kiloHertzFileInHertz, so only the first core is measured. getArchType works from the primary ABI
 * instead of from files.
 */
package ej.easyjoy.phoneinfo;

import android.content.Context;
import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.regex.Pattern;

/**
 * CPU facts read from the kernel's sysfs files: core count, frequencies (in Hz, as text) and the
 * instruction-set family. Values that cannot be read come back as "" (frequencies) or the
 * Build/Runtime fallback.
 */
public class CpuNum {

    private static final String CPU_DIR = "/sys/devices/system/cpu/";
    /**
     * Matches cpu0, cpu1 and so on, but not sibling entries such as cpufreq or cpuidle, whose
     * names continue with letters.
     */
    private static final Pattern CPU_NAME = Pattern.compile("cpu[0-9]+");

    private CpuNum() {
    }

    /** Number of CPU cores, from /sys/devices/system/cpu/cpuN, else what the VM reports. */
    public static int getNumberOfCPUCores() {
        File[] cores = new File(CPU_DIR).listFiles(file -> CPU_NAME.matcher(file.getName()).matches());
        if (cores != null && cores.length > 0) {
            return cores.length;
        }
        return Runtime.getRuntime().availableProcessors();
    }

    /** Highest frequency of cpu0 in Hz, e.g. "2400000000"; "" when unknown. */
    public static String getMaxCpuFreq() {
        return kiloHertzFileInHertz(CPU_DIR + "cpu0/cpufreq/cpuinfo_max_freq");
    }

    /** Lowest frequency of cpu0 in Hz; "" when unknown. */
    public static String getMinCpuFreq() {
        return kiloHertzFileInHertz(CPU_DIR + "cpu0/cpufreq/cpuinfo_min_freq");
    }

    /** Current frequency of cpu0 in Hz; "" when unknown. */
    public static String getCurCpuFreq() {
        return kiloHertzFileInHertz(CPU_DIR + "cpu0/cpufreq/scaling_cur_freq");
    }

    /** Instruction-set family of the device: arm64, arm, x86_64, x86 or mips. */
    public static String getArchType(Context context) {
        String abi = Build.SUPPORTED_ABIS != null && Build.SUPPORTED_ABIS.length > 0
                ? Build.SUPPORTED_ABIS[0] : System.getProperty("os.arch", "");
        if (abi == null) {
            return "";
        }
        String lower = abi.toLowerCase();
        // arm64 is tested before arm, and x86_64 before x86, because "arm64-v8a" and "x86_64" also
        // start with the shorter prefixes.
        if (lower.startsWith("arm64") || lower.equals("aarch64")) {
            return "arm64";
        }
        if (lower.startsWith("arm")) {
            return "arm";
        }
        if (lower.equals("x86_64") || lower.equals("amd64")) {
            return "x86_64";
        }
        // For example, "i686" matches the i[3-6]86 pattern and maps to x86.
        if (lower.startsWith("x86") || lower.matches("i[3-6]86")) {
            return "x86";
        }
        if (lower.startsWith("mips")) {
            return "mips";
        }
        // An unknown ABI is returned in its original case.
        return abi;
    }

    /** Wi-Fi hardware address from sysfs, e.g. "a4:50:46:12:34:56"; "" when hidden or absent. */
    public static String getMac() {
        String mac = readFirstLine("/sys/class/net/wlan0/address");
        return mac == null ? "" : mac;
    }

    private static String kiloHertzFileInHertz(String path) {
        String line = readFirstLine(path);
        if (line == null) {
            return "";
        }
        try {
            // The file holds kilohertz, so "2400000" becomes 2400000000. Text that is not a whole
            // number, including an empty line, gives "".
            return String.valueOf(Long.parseLong(line) * 1000L);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    private static String readFirstLine(String path) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line = reader.readLine();
            // Surrounding whitespace is trimmed so the number parses; an empty file gives null.
            return line == null ? null : line.trim();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
