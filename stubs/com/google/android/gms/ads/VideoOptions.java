// Stand-in for Google Mobile Ads SDK (com.google.android.gms.ads.VideoOptions): not served here.
package com.google.android.gms.ads;

public final class VideoOptions {
    /**
     * Unlike the SDK's VideoOptions, no getStartMuted getter reads this.
     */
    private final boolean startMuted;

    private VideoOptions(Builder builder) {
        this.startMuted = builder.startMuted;
    }

    public static final class Builder {
        private boolean startMuted = true;

        public Builder setStartMuted(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions(this);
        }
    }
}
