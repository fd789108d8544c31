// Stand-in for the GroMore (Pangle mediation) SDK, com.bytedance.msdk, not on a public registry: called members only.
package com.bytedance.msdk.api.v2.slot;

/**
 * Keeps the setImageAdSize width and height; if never set, both read back as 0.
 */
public class GMAdSlotInterstitialFull {
    private final int width;
    private final int height;

    private GMAdSlotInterstitialFull(Builder builder) {
        this.width = builder.width;
        this.height = builder.height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public static class Builder {
        private int width;
        private int height;

        public Builder setImageAdSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public GMAdSlotInterstitialFull build() {
            return new GMAdSlotInterstitialFull(this);
        }
    }
}
