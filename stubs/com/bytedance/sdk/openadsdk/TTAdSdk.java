// Stand-in for the Pangle (CSJ) ads SDK, com.bytedance.sdk.openadsdk, not on a public registry: called members only.
// Initialising keeps the config; no network is contacted.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
    private static TTAdConfig config;

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    /**
     * Every ad request answers "no ad" (code 20001) on the main thread.
     */
    public static TTAdManager getAdManager() {
        return context -> (adSlot, listener, timeout) ->
                new Handler(Looper.getMainLooper()).post(() -> listener.onError(20001, "no ad"));
    }
}
