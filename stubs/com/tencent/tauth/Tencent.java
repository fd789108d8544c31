// Stand-in for the Tencent QQ Connect SDK (com.tencent.tauth.Tencent), which no registry serves.
// QQ sign-in is not available here: there is never a valid session and login() reports a cancel.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class Tencent {
    private static boolean permissionGranted;

    private Tencent() {
    }

    public static void setIsPermissionGranted(boolean granted, String model) {
        permissionGranted = granted;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public boolean isSessionValid() {
        return false;
    }

    /** No QQ app to hand over to: the sign-in ends as cancelled. */
    public int login(Activity activity, String scope, IUiListener listener) {
        if (listener != null) listener.onCancel();
        return -1;
    }

    /**
     * Always false, listener never called; the QQ Connect SDK hands sign-in results to the
     * listener.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
