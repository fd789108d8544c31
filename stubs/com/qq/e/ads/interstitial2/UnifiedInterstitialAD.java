// Stand-in for the Tencent GDT ads SDK (com.qq.e): both loads answer "no ad"; nothing is ever shown.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StubCallbacks;

/**
 * Loads only post onNoAD; show, showFullScreenAD and close do nothing, unlike the GDT SDK.
 */
public class UnifiedInterstitialAD {
    private UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        answerNoAd();
    }

    public void loadFullScreenAD() {
        answerNoAd();
    }

    private void answerNoAd() {
        StubCallbacks.post(() -> {
            if (listener != null) listener.onNoAD(AdError.noAd());
        });
    }

    public void show() {
    }

    public void showFullScreenAD(Activity activity) {
    }

    public void close() {
    }

    public void destroy() {
        listener = null;
    }
}
