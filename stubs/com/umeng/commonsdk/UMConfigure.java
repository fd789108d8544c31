// Stand-in for the Umeng common SDK (com.umeng.umsdk:common). The registry's 9.5.4 jar has class
// files without stack map frames, which a JVM (and so Robolectric) refuses to load: called members only.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    private static boolean policyGranted;
    private static boolean initialized;

    private UMConfigure() {
    }

    /** Allowed before consent: keeps the key, collects nothing. */
    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
        policyGranted = granted;
    }

    /** Starts statistics only once the user has granted the privacy policy; sends nothing. */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        initialized = policyGranted;
    }
}
