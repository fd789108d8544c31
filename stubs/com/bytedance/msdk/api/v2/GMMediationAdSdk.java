// Stand-in for the GroMore (Pangle mediation) SDK, com.bytedance.msdk, not on a public registry: called members only.
// Initialising keeps the config; no network is contacted.
package com.bytedance.msdk.api.v2;

import android.content.Context;

public final class GMMediationAdSdk {
    private static GMAdConfig config;

    private GMMediationAdSdk() {
    }

    public static void initialize(Context context, GMAdConfig adConfig) {
        config = adConfig;
    }
}
