// Stand-in for the Tencent cloud rendering (TCR) SDK (not served): settings of one cloud game session.
package com.tencent.tcr.sdk.api;

public class TcrSessionConfig {
    public enum VideoCodecType { H264, H265 }

    public final VideoCodecType preferredCodec;
    public final TcrSession.Observer observer;
    public final int idleThreshold;

    private TcrSessionConfig(Builder b) {
        preferredCodec = b.preferredCodec;
        observer = b.observer;
        idleThreshold = b.idleThreshold;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private VideoCodecType preferredCodec = VideoCodecType.H264;
        private TcrSession.Observer observer;
        private int idleThreshold;

        public Builder preferredCodec(VideoCodecType codec) {
            preferredCodec = codec;
            return this;
        }

        public Builder observer(TcrSession.Observer observer) {
            this.observer = observer;
            return this;
        }

        public Builder idleThreshold(int seconds) {
            idleThreshold = seconds;
            return this;
        }

        public TcrSessionConfig build() {
            return new TcrSessionConfig(this);
        }
    }
}
