// Stand-in for the Tencent GDT ads SDK (com.qq.e): an empty view (the stand-in never hands one out).
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {

    public NativeExpressADView(Context context) {
        super(context);
    }

    /**
     * Empty; GDT reports render success or failure.
     */
    public void render() {
    }

    public void destroy() {
    }
}
