// Stand-in for the Pangle (CSJ) ads SDK, com.bytedance.sdk.openadsdk, not on a public registry: called members only.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);
}
