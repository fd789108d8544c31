// Stand-in for the Tencent GDT ads SDK (com.qq.e): start succeeds, every ad load then answers "no ad".
package com.qq.e.comm.managers;

import android.content.Context;

import com.qq.e.comm.util.StubCallbacks;

public final class GDTAdSdk {

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    private static String appId;

    private GDTAdSdk() {
    }

    public static void initWithoutStart(Context context, String id) {
        appId = id;
    }

    public static void start(final OnStartListener listener) {
        if (listener == null) return;
        if (appId == null) {
            StubCallbacks.post(() -> listener.onStartFailed(new IllegalStateException("initWithoutStart not called")));
        } else {
            StubCallbacks.post(listener::onStartSuccess);
        }
    }
}
