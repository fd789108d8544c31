// Stand-in for the Kuaishou ads SDK, com.kwad.sdk, not on a public registry: called members only.
// Initialising keeps the config; no network is contacted.
package com.kwad.sdk.api;

import android.content.Context;

public final class KsAdSDK {
    private static SdkConfig config;

    private KsAdSDK() {
    }

    public static boolean init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
        return true;
    }
}
