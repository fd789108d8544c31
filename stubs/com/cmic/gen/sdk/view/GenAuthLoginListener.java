// Stand-in for the China Mobile one-tap sign-in SDK (com.cmic.gen.sdk.view), which no registry serves:
// called when the login button of the carrier page is tapped, before the SDK asks for the token.
package com.cmic.gen.sdk.view;

import android.content.Context;

public interface GenAuthLoginListener {
    void onAuthLoginListener(Context context, AuthLoginCallBack callBack);
}
