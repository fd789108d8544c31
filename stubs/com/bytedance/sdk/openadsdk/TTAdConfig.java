// Stand-in for the Pangle (CSJ) ads SDK, com.bytedance.sdk.openadsdk, not on a public registry: called members only.
package com.bytedance.sdk.openadsdk;

/**
 * Copies the app id and name from its builder as they were set; one never set reads back as null.
 */
public class TTAdConfig {
    private final String appId;
    private final String appName;

    private TTAdConfig(Builder builder) {
        this.appId = builder.appId;
        this.appName = builder.appName;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public static class Builder {
        private String appId;
        private String appName;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
