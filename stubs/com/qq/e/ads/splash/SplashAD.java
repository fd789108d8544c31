// Stand-in for the Tencent GDT ads SDK (com.qq.e): the fetch answers "no ad", so the splash never shows.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StubCallbacks;

public class SplashAD {
    private final SplashADListener listener;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public void fetchFullScreenAdOnly() {
        StubCallbacks.post(() -> listener.onNoAD(AdError.noAd()));
    }

    public void showFullScreenAd(ViewGroup container) {
    }
}
