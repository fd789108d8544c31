// Stand-in for com.lzf.easyfloat.interfaces.OnInvokeView (EasyFloat library, not on Maven Central).
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnInvokeView {
    void invoke(View view);
}
