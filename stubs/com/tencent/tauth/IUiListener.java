// Stand-in for the Tencent QQ Connect SDK (com.tencent.tauth), which no registry serves: sign-in callbacks.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);
    void onError(UiError error);
    void onCancel();
}
