// Stand-in for the Agora RTC SDK (not served): the low-quality (small) stream settings.
package io.agora.rtc2;

import io.agora.rtc2.video.VideoEncoderConfiguration;

public class SimulcastStreamConfig {
    public VideoEncoderConfiguration.VideoDimensions dimensions;
    public int bitrate;
    public int framerate;

    public SimulcastStreamConfig(VideoEncoderConfiguration.VideoDimensions dimensions, int bitrate, int framerate) {
        this.dimensions = dimensions;
        this.bitrate = bitrate;
        this.framerate = framerate;
    }
}
