// Stand-in for the Agora RTC SDK (not served): per-channel publish/subscribe options.
package io.agora.rtc2;

public class ChannelMediaOptions {
    public Boolean publishCameraTrack;
    public Boolean publishMicrophoneTrack;
    public Boolean publishScreenCaptureVideo;
    public Boolean publishScreenCaptureAudio;
    public Boolean publishCustomAudioTrack;
    public Integer publishCustomAudioTrackId;
    public Boolean publishCustomVideoTrack;
    public Boolean publishEncodedVideoTrack;
    public Boolean publishMediaPlayerAudioTrack;
    public Integer publishMediaPlayerId;
    public Boolean autoSubscribeAudio;
    public Boolean autoSubscribeVideo;
    public Boolean enableAudioRecordingOrPlayout;
    public Integer clientRoleType;
    public Integer audienceLatencyLevel;
    public Integer channelProfile;

    @Override
    public String toString() {
        return "ChannelMediaOptions{camera=" + publishCameraTrack + ", mic=" + publishMicrophoneTrack
                + ", screenVideo=" + publishScreenCaptureVideo + ", screenAudio=" + publishScreenCaptureAudio
                + ", role=" + clientRoleType + ", latency=" + audienceLatencyLevel + ", profile=" + channelProfile + "}";
    }
}
