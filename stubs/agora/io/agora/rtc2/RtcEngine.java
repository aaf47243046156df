// Stand-in for the Agora RTC SDK (native voice/video engine, not served): a local engine with no media; joining
// a channel succeeds on this device and the handler gets the callbacks the app waits for, on the main thread.
package io.agora.rtc2;

import android.os.Handler;
import android.os.Looper;

import io.agora.rtc2.video.BeautyOptions;
import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;

public class RtcEngine {

    protected final RtcEngineConfig config;
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected String channelId;
    protected int localUid;
    protected int clientRole = Constants.CLIENT_ROLE_AUDIENCE;
    protected boolean speakerphone = true;
    protected boolean audioEnabled;
    protected boolean videoEnabled;
    protected boolean localAudioEnabled = true;
    protected boolean localVideoEnabled = true;
    protected boolean localAudioMuted;
    protected boolean allRemoteAudioMuted;
    protected boolean allRemoteVideoMuted;
    protected boolean screenCapturing;
    protected int audioScenario;
    protected int audioProfile;
    protected int recordingVolume = 100;
    protected int playbackVolume = 100;
    protected double voicePitch = 1.0;
    protected double voiceFormant;
    protected int audioEffectPreset;
    protected VideoCanvas localCanvas;
    protected final java.util.Map<Integer, VideoCanvas> remoteCanvases = new java.util.HashMap<>();
    protected final java.util.Set<Integer> mutedRemoteAudio = new java.util.HashSet<>();
    protected VideoEncoderConfiguration encoderConfiguration;
    protected ScreenCaptureParameters screenCaptureParameters;

    protected RtcEngine(RtcEngineConfig config) {
        this.config = config;
    }

    /**
     * This returns fixed text, not the version number the real SDK gives.
     */
    public static String getSdkVersion() {
        return "local-stand-in";
    }

    public static synchronized RtcEngine create(RtcEngineConfig config) throws Exception {
        if (config == null || config.mContext == null) throw new IllegalArgumentException("context is required");
        return new RtcEngineEx(config);
    }

    protected void post(Runnable r) {
        mainHandler.post(r);
    }

    protected IRtcEngineEventHandler handler() {
        return config.mEventHandler;
    }

    /**
     * Callbacks are posted to the main looper here, while the real SDK calls the handler on its
     * own worker thread. Code that updates views directly from a callback works here but not
     * against the real engine.
     */
    protected void fireJoin(IRtcEngineEventHandler h, String channel, int uid, Integer role) {
        if (h == null) return;
        post(() -> {
            h.onConnectionStateChanged(Constants.CONNECTION_STATE_CONNECTING, Constants.CONNECTION_CHANGED_CONNECTING);
            h.onJoinChannelSuccess(channel, uid, 0);
            h.onConnectionStateChanged(Constants.CONNECTION_STATE_CONNECTED, Constants.CONNECTION_CHANGED_JOIN_SUCCESS);
            if (role != null) h.onClientRoleChanged(Constants.CLIENT_ROLE_AUDIENCE, role, new ClientRoleOptions());
        });
    }

    protected void fireLeave(IRtcEngineEventHandler h) {
        if (h == null) return;
        post(() -> {
            // The stats are all zero, unlike the real engine, which fills in the call's duration
            // and counters.
            h.onLeaveChannel(new IRtcEngineEventHandler.RtcStats());
            h.onConnectionStateChanged(Constants.CONNECTION_STATE_DISCONNECTED, Constants.CONNECTION_CHANGED_LEAVE_CHANNEL);
        });
    }

    /**
     * The token is never checked, and a uid of 0 is reported back as 0. The real engine validates
     * the token with Agora's servers and assigns a uid when 0 is passed.
     */
    public int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options) {
        if (channelId == null || channelId.isEmpty()) return -2;
        if (this.channelId != null) return -17;
        this.channelId = channelId;
        this.localUid = uid;
        if (options != null && options.clientRoleType != null) clientRole = options.clientRoleType;
        fireJoin(handler(), channelId, uid, clientRole);
        return 0;
    }

    public int joinChannel(String token, String channelId, String optionalInfo, int uid) {
        return joinChannel(token, channelId, uid, null);
    }

    public int leaveChannel() {
        if (channelId == null) return 0;
        channelId = null;
        screenCapturing = false;
        fireLeave(handler());
        return 0;
    }

    public int updateChannelMediaOptions(ChannelMediaOptions options) {
        if (options == null) return -2;
        if (options.clientRoleType != null && options.clientRoleType != clientRole) {
            int old = clientRole;
            clientRole = options.clientRoleType;
            IRtcEngineEventHandler h = handler();
            if (h != null && channelId != null) {
                int role = clientRole;
                post(() -> h.onClientRoleChanged(old, role, new ClientRoleOptions()));
            }
        }
        return 0;
    }

    /**
     * This only returns 0, so onAudioVolumeIndication never fires; the real engine reports speaker
     * volumes at this interval.
     */
    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        return 0;
    }

    /**
     * This is ignored here; the real engine applies the filter to local video.
     */
    public int setBeautyEffectOptions(boolean enabled, BeautyOptions options) {
        return 0;
    }

    public boolean isSpeakerphoneEnabled() {
        return speakerphone;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        return 0;
    }

    public int enableAudio() {
        audioEnabled = true;
        return 0;
    }

    public int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public int enableLocalAudio(boolean enabled) {
        localAudioEnabled = enabled;
        IRtcEngineEventHandler h = handler();
        if (h != null) post(() -> h.onLocalAudioStateChanged(enabled ? Constants.LOCAL_STATE_CAPTURING : Constants.LOCAL_STATE_STOPPED, 0));
        return 0;
    }

    public int enableLocalVideo(boolean enabled) {
        localVideoEnabled = enabled;
        IRtcEngineEventHandler h = handler();
        if (h != null) post(() -> h.onLocalVideoStateChanged(Constants.VideoSourceType.VIDEO_SOURCE_CAMERA_PRIMARY,
                enabled ? Constants.LOCAL_STATE_CAPTURING : Constants.LOCAL_STATE_STOPPED, 0));
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        allRemoteAudioMuted = muted;
        return 0;
    }

    public int muteAllRemoteVideoStreams(boolean muted) {
        allRemoteVideoMuted = muted;
        return 0;
    }

    public int muteRemoteAudioStream(int uid, boolean muted) {
        if (muted) mutedRemoteAudio.add(uid); else mutedRemoteAudio.remove(uid);
        return 0;
    }

    public int setRemoteVideoStreamType(int uid, Constants.VideoStreamType streamType) {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        localCanvas = canvas;
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        if (canvas == null) return -2;
        if (canvas.view == null) remoteCanvases.remove(canvas.uid); else remoteCanvases.put(canvas.uid, canvas);
        return 0;
    }

    public int setLocalRenderMode(int renderMode, int mirrorMode) {
        if (localCanvas != null) localCanvas.renderMode = renderMode;
        return 0;
    }

    public int setRemoteRenderMode(int uid, int renderMode, int mirrorMode) {
        VideoCanvas c = remoteCanvases.get(uid);
        if (c != null) c.renderMode = renderMode;
        return 0;
    }

    public int switchCamera() {
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration configuration) {
        encoderConfiguration = configuration;
        return 0;
    }

    public int setDualStreamMode(Constants.SimulcastStreamMode mode, SimulcastStreamConfig config) {
        return 0;
    }

    public int startScreenCapture(ScreenCaptureParameters parameters) {
        screenCaptureParameters = parameters;
        screenCapturing = true;
        return 0;
    }

    public int updateScreenCaptureParameters(ScreenCaptureParameters parameters) {
        if (!screenCapturing) return -1;
        screenCaptureParameters = parameters;
        return 0;
    }

    public int stopScreenCapture() {
        screenCapturing = false;
        return 0;
    }

    public int setAudioScenario(int scenario) {
        audioScenario = scenario;
        return 0;
    }

    public int setAudioProfile(int profile) {
        audioProfile = profile;
        return 0;
    }

    public int adjustRecordingSignalVolume(int volume) {
        recordingVolume = volume;
        return 0;
    }

    public int adjustPlaybackSignalVolume(int volume) {
        playbackVolume = volume;
        return 0;
    }

    public int setLocalVoicePitch(double pitch) {
        voicePitch = pitch;
        return 0;
    }

    public int setLocalVoiceFormant(double formantRatio) {
        voiceFormant = formantRatio;
        return 0;
    }

    public int setLocalVoiceEqualization(Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY band, int gain) {
        return 0;
    }

    public int setAudioEffectPreset(int preset) {
        audioEffectPreset = preset;
        return 0;
    }

    /** Device score used to pick quality settings; a mid-range value as no device is measured. */
    public int queryDeviceScore() {
        return 60;
    }
}
