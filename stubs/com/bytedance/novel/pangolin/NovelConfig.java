// Stand-in for the Pangle novel (reader) SDK, com.bytedance.novel, not on a public registry: called members only.
package com.bytedance.novel.pangolin;

/**
 * Copies all nine builder values unchecked, yet only the app name and JSON file name have getters;
 * an unset string reads back as null, an unset number as 0 and an unset flag as false.
 */
public class NovelConfig {
    private final String appName;
    private final String appVersionName;
    private final int appVersionCode;
    private final String channel;
    private final boolean initInnerApplog;
    private final boolean initInnerOpenAdSdk;
    private final String jsonFileName;
    private final String normalFontSize;
    private final int readerFontSize;

    private NovelConfig(Builder b) {
        appName = b.appName;
        appVersionName = b.appVersionName;
        appVersionCode = b.appVersionCode;
        channel = b.channel;
        initInnerApplog = b.initInnerApplog;
        initInnerOpenAdSdk = b.initInnerOpenAdSdk;
        jsonFileName = b.jsonFileName;
        normalFontSize = b.normalFontSize;
        readerFontSize = b.readerFontSize;
    }

    public String getAppName() {
        return appName;
    }

    public String getJsonFileName() {
        return jsonFileName;
    }

    public static class Builder {
        private String appName;
        private String appVersionName;
        private int appVersionCode;
        private String channel;
        private boolean initInnerApplog;
        private boolean initInnerOpenAdSdk;
        private String jsonFileName;
        private String normalFontSize;
        private int readerFontSize;

        public Builder appName(String v) {
            appName = v;
            return this;
        }

        public Builder appVersionName(String v) {
            appVersionName = v;
            return this;
        }

        public Builder appVersionCode(int v) {
            appVersionCode = v;
            return this;
        }

        public Builder channel(String v) {
            channel = v;
            return this;
        }

        public Builder initInnerApplog(boolean v) {
            initInnerApplog = v;
            return this;
        }

        public Builder initInnerOpenAdSdk(boolean v) {
            initInnerOpenAdSdk = v;
            return this;
        }

        public Builder jsonFileName(String v) {
            jsonFileName = v;
            return this;
        }

        public Builder normalFontSize(String v) {
            normalFontSize = v;
            return this;
        }

        public Builder readerFontSize(int v) {
            readerFontSize = v;
            return this;
        }

        public NovelConfig build() {
            return new NovelConfig(this);
        }
    }
}
