// Stand-in for the GroMore (Pangle mediation) SDK, com.bytedance.msdk, not on a public registry: called members only.
package com.bytedance.msdk.api.v2.ad.banner;

import com.bytedance.msdk.api.AdError;

public interface GMBannerAdLoadCallback {
    void onAdFailedToLoad(AdError error);

    void onAdLoaded();
}
