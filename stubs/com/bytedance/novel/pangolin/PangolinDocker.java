// Stand-in for the Pangle novel (reader) SDK, com.bytedance.novel, not on a public registry: called members only.
package com.bytedance.novel.pangolin;

public class PangolinDocker {
    private final NovelConfig config;

    public PangolinDocker(NovelConfig config) {
        this.config = config;
    }

    public NovelConfig getConfig() {
        return config;
    }
}
