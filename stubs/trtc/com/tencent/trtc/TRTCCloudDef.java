// Stand-in for the Tencent TRTC SDK (not served): constants and parameter holders the app fills in.
package com.tencent.trtc;

public class TRTCCloudDef {
    public static final int TRTC_APP_SCENE_VIDEOCALL = 0;
    public static final int TRTC_APP_SCENE_LIVE = 1;
    public static final int TRTCRoleAnchor = 20;
    public static final int TRTCRoleAudience = 21;
    public static final int TRTC_AUDIO_ROUTE_SPEAKER = 0;
    public static final int TRTC_AUDIO_ROUTE_EARPIECE = 1;
    public static final int TRTCSystemVolumeTypeAuto = 0;
    public static final int TRTCSystemVolumeTypeMedia = 1;
    public static final int TRTCSystemVolumeTypeVOIP = 2;
    public static final int TRTC_VIDEO_STREAM_TYPE_BIG = 0;
    public static final int TRTC_VIDEO_STREAM_TYPE_SMALL = 1;
    public static final int TRTC_VIDEO_STREAM_TYPE_SUB = 2;
    public static final int TRTC_VIDEO_RESOLUTION_MODE_LANDSCAPE = 0;
    public static final int TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT = 1;
    public static final int TRTC_VIDEO_RESOLUTION_120_120 = 1;
    /**
     * From here these codes simply count up from 2; the TRTC SDK gives most of these sizes other
     * values (640x480 is 62 and 1280x720 is 112 there), so only this stub's own constants fit this
     * stub.
     */
    public static final int TRTC_VIDEO_RESOLUTION_400_300 = 2;
    public static final int TRTC_VIDEO_RESOLUTION_480_360 = 3;
    public static final int TRTC_VIDEO_RESOLUTION_480_480 = 4;
    public static final int TRTC_VIDEO_RESOLUTION_640_480 = 5;
    public static final int TRTC_VIDEO_RESOLUTION_960_720 = 6;
    public static final int TRTC_VIDEO_RESOLUTION_1280_720 = 7;

    public static class TRTCParams {
        public int sdkAppId;
        public String userId;
        public String userSig;
        public String strRoomId;
        public int roomId;
        public int role = TRTCRoleAnchor;
    }

    public static class TRTCVideoEncParam {
        public int videoResolution = TRTC_VIDEO_RESOLUTION_640_480;
        public int videoResolutionMode = TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
        public int videoFps = 15;
        public int videoBitrate;
        public boolean enableAdjustRes;
    }

    /**
     * Has no fields here, while the SDK's class carries screen-share options such as a floating
     * view and a watermark.
     */
    public static class TRTCScreenShareParams {
    }

    public static class TRTCAudioVolumeEvaluateParams {
        public int interval = 300;
        public boolean enableVadDetection;
    }

    public static class TRTCVolumeInfo {
        public String userId;
        public int volume;
        public int vad;
    }
}
