// Stand-in for com.lzf.easyfloat.EasyFloat (EasyFloat library, not on Maven Central): the calls
// FloatWindowMenu makes. The floating ad window it would show is never shown here.
package com.lzf.easyfloat;

import android.content.Context;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.interfaces.OnInvokeView;

public final class EasyFloat {
    private EasyFloat() {}

    public static Builder with(Context context) {
        return new Builder();
    }

    /**
     * Does nothing in this stub; EasyFloat removes the floating window with that tag.
     */
    public static void dismiss(String tag) {
    }

    public static final class Builder {
        public Builder setShowPattern(ShowPattern pattern) { return this; }
        public Builder setGravity(int gravity, int offsetX, int offsetY) { return this; }
        public Builder setTag(String tag) { return this; }
        public Builder setLayout(int layoutId, OnInvokeView invokeView) { return this; }
        public void show() {}
    }
}
