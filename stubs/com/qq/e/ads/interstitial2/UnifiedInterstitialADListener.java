// Stand-in for the Tencent GDT ads SDK (com.qq.e): called members only.
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    void onNoAD(AdError error);

    void onADReceive();

    void onVideoCached();

    void onADExposure();

    void onRenderSuccess();

    void onRenderFail();

    void onADClicked();

    void onADLeftApplication();

    void onADClosed();

    void onADOpened();
}
