// Stand-in for the Pangle (CSJ) ads SDK, com.bytedance.sdk.openadsdk, not on a public registry: called members only.
// Initialising keeps the config; no network is contacted.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static TTAdConfig config;

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }
}
