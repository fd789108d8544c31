// Stand-in for the GroMore (Pangle mediation) SDK, com.bytedance.msdk, not on a public registry: called members only.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import com.bytedance.msdk.api.AdError;

public interface GMInterstitialFullAdLoadCallback {
    void onInterstitialFullLoadFail(AdError error);

    void onInterstitialFullAdLoad();

    void onInterstitialFullCached();
}
