// Stand-in for the GroMore (Pangle mediation) SDK, com.bytedance.msdk, not on a public registry: called members only.
// The load answers "no ad" on the main thread and there is never a banner view.
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

public class GMBannerAd {
    private GMBannerAdListener listener;
    private boolean destroyed;

    public GMBannerAd(Activity activity, String adUnitId) {
    }

    /**
     * Stored but never called here; GroMore calls it as the banner shows, is clicked or closes.
     */
    public void setAdBannerListener(GMBannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotBanner slot, final GMBannerAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed) callback.onAdFailedToLoad(new AdError(AdError.ERROR_CODE_NO_AD, "no ad"));
        });
    }

    public View getBannerView() {
        return null;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
