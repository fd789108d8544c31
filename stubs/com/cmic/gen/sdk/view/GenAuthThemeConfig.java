// Stand-in for the China Mobile one-tap sign-in SDK's auth page theme (com.cmic.gen.sdk.view);
// the stand-in helper never shows an auth page, so the theme is only held.
package com.cmic.gen.sdk.view;

public class GenAuthThemeConfig {
    public static class Builder {
        public GenAuthThemeConfig build() {
            return new GenAuthThemeConfig();
        }
    }
}
