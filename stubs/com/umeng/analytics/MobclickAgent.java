// Stand-in for the Umeng analytics entry point (com.umeng.umsdk:common; see UMConfigure for why
// the registry jar is not used): page sessions are reported nowhere. Called members only.
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {

    private MobclickAgent() {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
