// Stand-in for the Tencent GDT ads SDK (com.qq.e): called members only.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onNoAD(AdError error);

    void onADLoaded(long expireTimestamp);

    void onADPresent();

    void onADTick(long millisUntilFinished);

    void onADExposure();

    void onADDismissed();

    void onADClicked();
}
