// Stand-in for the China Mobile one-tap sign-in SDK's auth page theme (com.cmic.gen.sdk.view);
// the stand-in helper never shows an auth page, so the look is not kept: only the app's listeners
// (login tap, back key) are held, as the SDK's page would call them.
package com.cmic.gen.sdk.view;

import android.view.View;

/**
 * The two getters return the login-tap and back-key listeners from the builder, null if never set,
 * and a second call to either setter replaces the first. Every other setter only returns the
 * builder, so calling those in any order, or not at all, gives the same config.
 */
public class GenAuthThemeConfig {
    private final GenAuthLoginListener genAuthLoginListener;
    private final GenBackPressedListener genBackPressedListener;

    private GenAuthThemeConfig(Builder b) {
        genAuthLoginListener = b.genAuthLoginListener;
        genBackPressedListener = b.genBackPressedListener;
    }

    public GenAuthLoginListener getGenAuthLoginListener() {
        return genAuthLoginListener;
    }

    public GenBackPressedListener getGenBackPressedListener() {
        return genBackPressedListener;
    }

    public static class Builder {
        private GenAuthLoginListener genAuthLoginListener;
        private GenBackPressedListener genBackPressedListener;

        public Builder setStatusBar(int color, boolean lightColor) { return this; }
        public Builder setAuthContentView(View view) { return this; }
        public Builder setFitsSystemWindows(boolean fits) { return this; }
        public Builder setAuthPageWindowMode(int width, int height) { return this; }
        public Builder setWindowBottom(int bottom) { return this; }
        public Builder setThemeId(int themeId) { return this; }
        public Builder setNumberSize(int size, boolean bold) { return this; }
        public Builder setNumberColor(int color) { return this; }
        public Builder setNumFieldOffsetY(int offsetY) { return this; }
        public Builder setPrivacyAlignment(String text, String[] clauseNames, String[] clauseUrls) { return this; }
        public Builder setPrivacyText(int size, int textColor, int clauseColor, boolean center, boolean bold) { return this; }
        public Builder setClauseColor(int textColor, int clauseColor) { return this; }
        public Builder setPrivacyBookSymbol(boolean bookSymbol) { return this; }
        public Builder setPrivacyMargin(int left, int right) { return this; }
        public Builder setCheckBoxImgPath(String checked, String unchecked, int width, int height) { return this; }
        public Builder setCheckBoxLocation(int location) { return this; }
        public Builder setPrivacyOffsetY(int offsetY) { return this; }
        public Builder setPrivacyState(boolean checked) { return this; }
        public Builder setLogBtnImgPath(String path) { return this; }
        public Builder setLogBtnText(String text, int color, int size, boolean bold) { return this; }
        public Builder setLogBtn(int width, int height) { return this; }
        public Builder setLogBtnMargin(int left, int right) { return this; }
        public Builder setLogBtnOffsetY(int offsetY) { return this; }
        public Builder setAppLanguageType(int type) { return this; }
        public Builder setBackButton(boolean enabled) { return this; }
        public Builder setCheckTipText(String text) { return this; }

        public Builder setGenBackPressedListener(GenBackPressedListener listener) {
            genBackPressedListener = listener;
            return this;
        }

        public Builder setGenAuthLoginListener(GenAuthLoginListener listener) {
            genAuthLoginListener = listener;
            return this;
        }

        public GenAuthThemeConfig build() {
            return new GenAuthThemeConfig(this);
        }
    }
}
