// Stand-in for the Pangle novel (reader) SDK, com.bytedance.novel, not on a public registry: called members only.
// Attaching keeps the docker; no reader is started and nothing is fetched.
package com.bytedance.novel.pangolin;

import android.app.Application;

public final class NovelSDK {
    private static PangolinDocker docker;

    private NovelSDK() {
    }

    public static void attach(PangolinDocker pangolinDocker, Application application) {
        docker = pangolinDocker;
    }
}
