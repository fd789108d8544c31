// Stand-in for the China Mobile one-tap sign-in SDK (com.cmic.gen.sdk.auth.GenAuthnHelper), which no
// registry serves. There is no carrier network to ask here: every request answers at once with the
// SDK's "no SIM / not supported" result (resultCode 200002), so callers fall back to other sign-ins.
package com.cmic.gen.sdk.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GenAuthnHelper {
    public static final String RESULT_UNSUPPORTED = "200002";
    private static GenAuthnHelper instance;
    private long overTime = 8000;

    private GenAuthnHelper() {
    }

    public static synchronized GenAuthnHelper getInstance(Context context) {
        if (instance == null) instance = new GenAuthnHelper();
        return instance;
    }

    /**
     * The value is only stored. Every request is refused at once, so no timeout runs here, unlike
     * the SDK, where this bounds the wait for the carrier.
     */
    public void setOverTime(long millis) {
        overTime = millis;
    }

    public void getPhoneInfo(String appId, String appKey, GenTokenListener listener) {
        refuse(listener);
    }

    public void loginAuth(String appId, String appKey, GenTokenListener listener) {
        refuse(listener);
    }

    public void mobileAuth(String appId, String appKey, GenTokenListener listener) {
        refuse(listener);
    }

    /** No SIM / no carrier here: operator type 0 (unknown), network type 0 (none). */
    public JSONObject getNetworkType(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("operatortype", "0");
            json.put("networktype", "0");
        } catch (JSONException ignored) {
        }
        return json;
    }

    public void quitAuthActivity() {
    }

    public void deleteAuthThemeConfig() {
    }

    public void setAuthThemeConfig(com.cmic.gen.sdk.view.GenAuthThemeConfig config) {
    }

    private void refuse(final GenTokenListener listener) {
        if (listener == null) return;
        final JSONObject json = new JSONObject();
        try {
            json.put("resultCode", RESULT_UNSUPPORTED);
            json.put("desc", "一键登录不可用");
        } catch (JSONException ignored) {
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onGetTokenComplete(Integer.parseInt(RESULT_UNSUPPORTED), json);
            }
        });
    }
}
