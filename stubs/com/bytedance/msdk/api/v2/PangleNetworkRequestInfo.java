// Stand-in for the GroMore (Pangle mediation) SDK, com.bytedance.msdk, not on a public registry: called members only.
// The Pangle fallback slot a splash load uses when GroMore's config is not loaded yet.
package com.bytedance.msdk.api.v2;

public class PangleNetworkRequestInfo {
    private final String appId;
    private final String adnSlotId;

    public PangleNetworkRequestInfo(String appId, String adnSlotId) {
        this.appId = appId;
        this.adnSlotId = adnSlotId;
    }

    public String getAppId() {
        return appId;
    }

    public String getAdnSlotId() {
        return adnSlotId;
    }
}
