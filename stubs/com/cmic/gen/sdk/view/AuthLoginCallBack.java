// Stand-in for the China Mobile one-tap sign-in SDK (com.cmic.gen.sdk.view), which no registry serves:
// the callback the app answers from its own consent step before the SDK goes on with the login.
package com.cmic.gen.sdk.view;

public interface AuthLoginCallBack {
    void onAuthLoginCallBack(boolean agreed);
}
