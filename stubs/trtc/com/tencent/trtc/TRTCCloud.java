// Stand-in for the Tencent TRTC SDK (native voice/video engine, not served): a local engine with no media;
// entering a room succeeds on this device and listeners get the callbacks the app waits for, on the main thread.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TRTCCloud {

    private static TRTCCloud instance;
    private static String logDirPath;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<TRTCCloudListener> listeners = new CopyOnWriteArrayList<>();
    private final TXAudioEffectManager audioEffectManager = new TXAudioEffectManager();
    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private final TXDeviceManager deviceManager = new TXDeviceManager();
    private final Map<String, TXCloudVideoView> remoteViews = new HashMap<>();
    private TRTCCloudDef.TRTCParams roomParams;
    private TXCloudVideoView localPreview;
    private TRTCCloudDef.TRTCVideoEncParam encParam;
    private int role = TRTCCloudDef.TRTCRoleAudience;
    private int audioRoute = TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER;
    private int systemVolumeType;
    private boolean localAudioMuted;
    private boolean localAudioStarted;
    private boolean allRemoteAudioMuted;
    private boolean screenCapturing;
    private boolean systemAudioLoopback;
    private final Map<Integer, Boolean> localVideoMuted = new HashMap<>();

    private TRTCCloud() {
    }

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) instance = new TRTCCloud();
        return instance;
    }

    public static void setLogDirPath(String path) {
        logDirPath = path;
    }

    public void addListener(TRTCCloudListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(TRTCCloudListener listener) {
        listeners.remove(listener);
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        roomParams = params;
        role = params.role;
        // Success is reported as 0 here and failure as -1. The SDK instead passes a positive
        // elapsed time in milliseconds on success and a negative error code on failure.
        long result = params.strRoomId == null && params.roomId == 0 ? -1 : 0;
        mainHandler.post(() -> {
            for (TRTCCloudListener l : listeners) l.onEnterRoom(result);
        });
    }

    public void exitRoom() {
        if (roomParams == null) return;
        roomParams = null;
        screenCapturing = false;
        remoteViews.clear();
        mainHandler.post(() -> {
            for (TRTCCloudListener l : listeners) l.onExitRoom(0);
        });
    }

    public void switchRole(int role) {
        this.role = role;
        mainHandler.post(() -> {
            for (TRTCCloudListener l : listeners) l.onSwitchRole(0, "");
        });
    }

    public void setAudioRoute(int route) {
        int old = audioRoute;
        audioRoute = route;
        if (old != route) mainHandler.post(() -> {
            for (TRTCCloudListener l : listeners) l.onAudioRouteChanged(route, old);
        });
    }

    public void setSystemVolumeType(int type) {
        systemVolumeType = type;
    }

    public void muteLocalAudio(boolean mute) {
        localAudioMuted = mute;
    }

    public void startLocalAudio() {
        localAudioStarted = true;
    }

    public void muteAllRemoteAudio(boolean mute) {
        allRemoteAudioMuted = mute;
    }

    public void muteLocalVideo(int streamType, boolean mute) {
        localVideoMuted.put(streamType, mute);
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        deviceManager.switchCamera(frontCamera);
        localPreview = view;
        mainHandler.post(() -> {
            // The SDK reports the first frame's real width and height here; this stub passes 0 for
            // both.
            for (TRTCCloudListener l : listeners) l.onFirstVideoFrame("", TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, 0, 0);
        });
    }

    public void stopLocalPreview() {
        localPreview = null;
    }

    public void startRemoteView(String userId, TXCloudVideoView view) {
        remoteViews.put(userId, view);
    }

    public void stopRemoteView(String userId) {
        remoteViews.remove(userId);
    }

    public void stopAllRemoteView() {
        remoteViews.clear();
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
        encParam = param;
    }

    /**
     * Nothing is started, so onUserVoiceVolume never fires. The SDK calls it every params.interval
     * milliseconds while evaluation is enabled.
     */
    public void enableAudioVolumeEvaluation(boolean enable, TRTCCloudDef.TRTCAudioVolumeEvaluateParams params) {
    }

    public void startScreenCapture(int streamType, TRTCCloudDef.TRTCVideoEncParam encParam, TRTCCloudDef.TRTCScreenShareParams shareParams) {
        screenCapturing = true;
    }

    public void stopScreenCapture() {
        screenCapturing = false;
    }

    public void startSystemAudioLoopback() {
        systemAudioLoopback = true;
    }

    public void stopSystemAudioLoopback() {
        systemAudioLoopback = false;
    }

    public TXAudioEffectManager getAudioEffectManager() {
        return audioEffectManager;
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    public TXDeviceManager getDeviceManager() {
        return deviceManager;
    }
}
