// Stand-in for the Tencent GDT ads SDK (com.qq.e): like the real SDK, results arrive later on the main thread.
package com.qq.e.comm.util;

import android.os.Handler;
import android.os.Looper;

public final class StubCallbacks {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StubCallbacks() {
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }
}
