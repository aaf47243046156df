// Stand-in for the Agora RTC SDK (not served): screen share capture settings.
package io.agora.rtc2;

public class ScreenCaptureParameters {
    public boolean captureAudio;
    public boolean captureVideo;
    public VideoCaptureParameters videoCaptureParameters = new VideoCaptureParameters();
    public AudioCaptureParameters audioCaptureParameters = new AudioCaptureParameters();

    public static class VideoCaptureParameters {
        public int width;
        public int height;
        public int framerate;
        public int bitrate;

        @Override
        public String toString() {
            return "Video{" + width + "x" + height + "@" + framerate + ", " + bitrate + "}";
        }
    }

    public static class AudioCaptureParameters {
        public int captureSignalVolume = 100;

        @Override
        public String toString() {
            return "Audio{volume=" + captureSignalVolume + "}";
        }
    }

    @Override
    public String toString() {
        return "ScreenCaptureParameters{audio=" + captureAudio + ", video=" + captureVideo + ", "
                + videoCaptureParameters + ", " + audioCaptureParameters + "}";
    }
}
