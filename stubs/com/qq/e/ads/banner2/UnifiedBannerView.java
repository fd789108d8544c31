// Stand-in for the Tencent GDT ads SDK (com.qq.e): an empty view; loadAD answers "no ad".
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StubCallbacks;

public class UnifiedBannerView extends FrameLayout {
    private UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void loadAD() {
        StubCallbacks.post(() -> {
            if (listener != null) listener.onNoAD(AdError.noAd());
        });
    }

    public void destroy() {
        listener = null;
    }
}
