/*
 * Wraps one shared TRTC engine for joining rooms, publishing camera, screen and audio, and
 * rendering remote video, and forwards engine events to a room listener and an error callback. The
 * engine is created lazily on first getEngine call; the event listener is attached at that moment.
 * Most methods first call engineCheck and do nothing if the engine does not exist yet, so
 * initEngine or initCore must run before they take effect. Video views are cached per Int uid in
 * videoViews, while remoteUserIds holds the String ids the engine reports as having video. A
 * remote view starts only once both exist, whichever arrives first.
 */
package app.rtc

import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import app.api.AppConfig
import app.base.BaseApplication
import app.helper.PathHelper
import app.log.LogHelper
import app.room.video.RoomVideoInfo
import com.tencent.liteav.audio.TXAudioEffectManager
import com.tencent.liteav.beauty.TXBeautyManager
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener
import java.lang.ref.SoftReference

/**
 * 腾讯云TRTC实现
 */
object TrtcHelper {
    private val TAG = "TrtcHelper"
    /**
     * Receives enter-room, first-frame and speaking events from the engine listener; cleared by
     * clearListener, after which those events are only logged.
     */
    private var roomCoreListener: RoomCoreListener? = null
    /**
     * Held softly, so the garbage collector may drop the callback under memory pressure; onError
     * then finds get() null and skips it.
     */
    private var errorCallback: SoftReference<RtcCallback>? = null
    /**
     * Cached views keyed by numeric uid; an entry's presence is what lets startRemoteView bind a
     * remote stream to a view.
     */
    private val videoViews: MutableMap<Int, RoomVideoInfo> = LinkedHashMap()
    /**
     * User ids the engine currently reports as having video, so a view created later can still be
     * started through startRemoteViewIfReady.
     */
    private val remoteUserIds = HashSet<String>()

    /**
     * Read and written only through the getters and setters below.
     */
    private var beautyStyle = 2
    private var beautyLevel = 8f
    private var whitenessLevel = 8f
    private var ruddyLevel = 8f

    /**
     * Kotlin's lazy runs this block once; if it throws, the value stays uninitialized and the next
     * access tries again.
     */
    private val engineLazy: Lazy<TRTCCloud> = lazy {
        val engine = TRTCCloud.sharedInstance(BaseApplication.getInstance())
        initTrtcListener(engine)
        engine
    }

    /**
     * Creates the engine on first call, so methods that call this without engineCheck also create
     * it.
     */
    fun getEngine(): TRTCCloud {
        return engineLazy.value
    }

    /**
     * Runs on first access to the object, before the lazy engine can be created, so the log
     * directory is set before the engine starts.
     */
    init {
        //日志存储路径
        TRTCCloud.setLogDirPath(PathHelper.trtcDir)
    }

    /**
     * Drops both receivers; events still arrive from the engine but are only logged.
     */
    fun clearListener() {
        LogHelper.logInfo(TAG, "clearListener")
        this.roomCoreListener = null
        this.errorCallback = null
    }

    fun setRoomCoreListener(listener: RoomCoreListener) {
        LogHelper.logInfo(TAG, "setRoomCoreListener")
        this.roomCoreListener = listener
    }


    /**
     * A null argument is still wrapped, so get() returns null and onError skips it.
     */
    fun setErrorCallback(errorCallback: RtcCallback?) {
        this.errorCallback = SoftReference(errorCallback)
    }

    fun getBeautyStyle(): Int {
        return beautyStyle
    }

    fun setBeautyStyle(beautyStyle: Int) {
        this.beautyStyle = beautyStyle
    }

    fun getBeautyLevel(): Float {
        return beautyLevel
    }

    fun setBeautyLevel(beautyLevel: Float) {
        this.beautyLevel = beautyLevel
    }

    fun getWhitenessLevel(): Float {
        return whitenessLevel
    }

    fun setWhitenessLevel(whitenessLevel: Float) {
        this.whitenessLevel = whitenessLevel
    }

    fun getRuddyLevel(): Float {
        return ruddyLevel
    }

    fun setRuddyLevel(ruddyLevel: Float) {
        this.ruddyLevel = ruddyLevel
    }

    fun setMuted(muted: Boolean) {

    }

    fun setVideoMuted(muted: Boolean) {

    }

    fun setAudioRoute(speakers: Boolean) {
        LogHelper.logInfo(TAG, "setAudioRoute speaker = " + (speakers))
        // engineCheck returns true when the engine is missing, so this pattern returns early in
        // that case; the same idiom recurs below.
        engineCheck("setAudioRoute").takeIf { it }?.let { return }
        getEngine().setAudioRoute(if (!speakers) TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE else TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER)
    }

    fun muteLocalAudio(isMute: Boolean) {
        LogHelper.logInfo(TAG, "muteLocalAudio isMute：" + isMute)
        engineCheck("muteLocalAudio").takeIf { it }?.let { return }
        getEngine().muteLocalAudio(isMute)
    }

    fun muteAllRemoteAudio(isMute: Boolean) {
        LogHelper.logInfo(TAG, "muteAllRemoteAudio isMute：" + isMute)
        engineCheck("muteAllRemoteAudio").takeIf { it }?.let { return }
        getEngine().muteAllRemoteAudio(isMute)
    }

    fun setRole(isAnchor: Boolean) {
        LogHelper.logInfo(TAG, "setRole isAnchor = " + isAnchor)
        engineCheck("setRole").takeIf { it }?.let { return }
        // Switches role inside the current room, unlike initCore, which sets the role when
        // entering.
        getEngine().switchRole(if (isAnchor) TRTCCloudDef.TRTCRoleAnchor else TRTCCloudDef.TRTCRoleAudience)
    }

    fun setSystemVolumeType(isAnchor: Boolean) {
        engineCheck("setSystemVolumeType").takeIf { it }?.let { return }
        getEngine().setSystemVolumeType(if (isAnchor) TRTCCloudDef.TRTCSystemVolumeTypeVOIP else TRTCCloudDef.TRTCSystemVolumeTypeMedia)
    }

    /**
     * Unknown or null type strings fall through to type 0; there is no engineCheck, so calling
     * this creates the engine if needed.
     */
    fun setVoiceChanger(changerType: String?) {
        LogHelper.logInfo(TAG, "setVoiceChanger type: " + changerType)
        val type: TXAudioEffectManager.TXVoiceChangerType = when (changerType) {
            "youngster" -> TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_1
            "female_voice" -> TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_2
            "male_voice" -> TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_3
            "fun_voice" -> TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_11
            else -> TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_0 // 默认为无效果
        }
        getEngine().audioEffectManager.setVoiceChangerType(type)
    }

    /**
     * Unknown uids are ignored. A new RoomVideoInfo replaces the entry, keeping the view, marking
     * rendering done and resetting mosaicEndTime to 0.
     */
    fun noticeVideoFrameCompleted(uid: Int) {
        LogHelper.logInfo(TAG, "noticeVideoFrameCompleted uid = $uid")
        val videoInfo = videoViews[uid] ?: return
        videoViews[uid] = RoomVideoInfo(
            videoView = videoInfo.videoView,
            renderComplete = true,
            mosaicEndTime = 0
        )
    }

    /**
     * Keeps view and render state and replaces only mosaicEndTime; does nothing if no view is
     * cached for uid.
     */
    fun setVideoEndTime(uid: Int, endTime: Int) {
        val videoInfo = videoViews[uid] ?: return
        videoViews[uid] = RoomVideoInfo(
            videoView = videoInfo.videoView,
            renderComplete = videoInfo.renderComplete,
            mosaicEndTime = endTime
        )
    }

    /**
     * Returns false only when the engine does not exist yet; otherwise it starts capture and
     * returns true.
     */
    fun startScreenShare(isVideo: Boolean, isAudio: Boolean): Boolean {
        LogHelper.logInfo(TAG, "startScreenShare isVideo:$isVideo isAudio:$isAudio")
        engineCheck("startScreenShare").takeIf { it }?.let { return false }
        // Unmutes the main stream first, so a previous audio-only share or updateLocalVideo(false)
        // does not leave the captured screen muted.
        getEngine().muteLocalVideo(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, false)
        val encParams =
            TRTCCloudDef.TRTCVideoEncParam().apply {
                videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_1280_720
                videoFps = 10
                videoBitrate = 1600
                enableAdjustRes = false
                videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT
            }
        val screenShareParams = TRTCCloudDef.TRTCScreenShareParams()
        getEngine().startScreenCapture(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, encParams, screenShareParams)
        if (!isVideo && isAudio) {
            // For audio-only sharing the video is muted after capture starts, so capture runs but
            // no picture is sent.
            getEngine().muteLocalVideo(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, true)
        }
        // System audio loopback requires Android 10 (API 29) or later; below that, audio-only
        // sharing sends no system sound.
        if (isAudio && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getEngine().startSystemAudioLoopback()
        }
        return true
    }

    fun stopLocalPreview() {
        LogHelper.logInfo(TAG, "stopLocalPreview")
        engineCheck("stopLocalPreview").takeIf { it }?.let { return }
        getEngine().stopLocalPreview()
    }

    /**
     * Unmutes the main stream before stopping capture so camera video resumes; loopback is stopped
     * even if it was never started.
     */
    fun stopScreenShare() {
        LogHelper.logInfo(TAG, "stopScreenShare")
        engineCheck("stopScreenShare").takeIf { it }?.let { return }
        //开启摄像头视频采集
        getEngine().muteLocalVideo(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, false)
        getEngine().stopScreenCapture()
        getEngine().stopSystemAudioLoopback()
    }

    fun switchCamera() {
        LogHelper.logInfo(TAG, "switchCamera")
        engineCheck("switchCamera").takeIf { it }?.let { return }
        // Passes the opposite of the current camera, toggling between front and back.
        getEngine().deviceManager.switchCamera(!isFrontCamera())
    }

    fun updateLocalAudio(open: Boolean) {
        LogHelper.logInfo(TAG, "updateLocalAudio open = $open")
        // Inverse of the usual idiom: the block runs only when the engine exists. Opening both
        // unmutes and starts capture; closing only mutes, so capture keeps running.
        engineCheck("muteLocalAudio").takeIf { !it }?.let {
            getEngine().muteLocalAudio(!open)
            if (open) {
                getEngine().startLocalAudio()
            }
        }
    }

    fun updateLocalVideo(open: Boolean) {
        LogHelper.logInfo(TAG, "updateLocalVideo open = $open")
        engineCheck("updateLocalVideo").takeIf { it }?.let { return }
        getEngine().muteLocalVideo(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, !open)
    }

    /**
     * Quality maps to a resolution and bitrate pair; for example -1 gives 1280x720 at 1200 (used
     * by callInit), 3 gives 480x480 at 520, 6 gives 400x300 at 400, and 7 or more gives 400x300 at
     * 300.
     */
    fun updateVideoEncodeConfig(quality: Int) {
        engineCheck("updateVideoEncodeConfig").takeIf { it }?.let { return }
        // 按档位选择分辨率和码率
        val videoResolution = when (quality) {
            -1 -> {
                TRTCCloudDef.TRTC_VIDEO_RESOLUTION_1280_720
            }

            0 -> {
                TRTCCloudDef.TRTC_VIDEO_RESOLUTION_120_120
            }

            1 -> {
                TRTCCloudDef.TRTC_VIDEO_RESOLUTION_960_720
            }

            2 -> {
                TRTCCloudDef.TRTC_VIDEO_RESOLUTION_640_480
            }

            3 -> {
                TRTCCloudDef.TRTC_VIDEO_RESOLUTION_480_480
            }

            4, 5 -> {
                TRTCCloudDef.TRTC_VIDEO_RESOLUTION_480_360
            }

            else -> {
                TRTCCloudDef.TRTC_VIDEO_RESOLUTION_400_300
            }
        }
        val videoBitrate = when (quality) {
            -1 -> {
                1200
            }
            0 -> {
                80
            }
            1 -> {
                1000
            }
            2 -> {
                800
            }
            3 -> {
                520
            }
            4, 5 -> {
                500
            }
            // Quality 6 is listed only here, so it shares the default resolution with larger
            // values but gets a higher bitrate.
            6 -> {
                400
            }
            else -> {
                300
            }
        }
        val encParams =
            TRTCCloudDef.TRTCVideoEncParam().apply {
                this.videoResolution = videoResolution
                // Frame rate is fixed at 15 for every quality level; only resolution and bitrate
                // vary.
                videoFps = 15
                this.videoBitrate = videoBitrate
                videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT
            }
        getEngine().setVideoEncoderParam(encParams)
        LogHelper.logInfo(TAG, "updateVideoEncodeConfig size = $quality videoResolution = $videoResolution videoBitrate = $videoBitrate")
    }

    /**
     * Applies beauty defaults, -1 encoding and 300 ms volume events to an existing engine without
     * entering a room.
     */
    fun callInit() {
        LogHelper.logInfo(TAG, "callInit")
        engineCheck("callInit").takeIf { it }?.let { return }
        initBeautySetting()
        //设置视频编码信息
        updateVideoEncodeConfig(-1)
        //在连麦期间，每隔300ms回调一次onUserVoiceVolume
        getEngine().enableAudioVolumeEvaluation(true, TRTCCloudDef.TRTCAudioVolumeEvaluateParams().apply {
            interval = 300
            enableVadDetection = true
        })
    }

    /**
     * Bookkeeping is cleared before the engine check, so caches reset even when no engine exists;
     * remote views start again only after new availability events.
     */
    fun clearAllVideo() {
        LogHelper.logInfo(TAG, "clearAllVideo videoExMap size " + videoViews.size)
        videoViews.clear()
        remoteUserIds.clear()
        engineCheck("clearAllVideo").takeIf { it }?.let { return }
        getEngine().stopAllRemoteView()
        getEngine().stopLocalPreview()
    }

    /**
     * Removes the cached view first, so the next getVideoViewInfo for uid builds a fresh one.
     */
    fun clearVideo(uid: Int, isLocal: Boolean) {
        LogHelper.logInfo(TAG, "clearVideo uid " + uid + " isLocal = " + (uid == 0))
        videoViews.remove(uid)
        engineCheck("clearVideo").takeIf { it }?.let { return }
        if (isLocal) {
            getEngine().stopLocalPreview()
        } else {
            getEngine().stopRemoteView(uid.toString())
        }
    }

    /**
     * Starts local preview with the front camera into a new view that is not added to videoViews.
     */
    fun createVideoView(): TXCloudVideoView {
        LogHelper.logInfo(TAG, "getVideoView")
        val videoView = TXCloudVideoView(BaseApplication.getInstance())
        getEngine().startLocalPreview(true, videoView)
        return videoView
    }

    /**
     * Returns the cached view for uid, or builds one after stopping any engine render for that
     * uid. Local non-share views start camera preview at once; remote views start later through
     * startRemoteView.
     */
    fun getVideoViewInfo(uid: Int, isLocal: Boolean, isScreenShare: Boolean): RoomVideoInfo {
        LogHelper.logInfo(TAG, "getVideoViewInfo uid = " + uid + " isLocal = " + isLocal)
        var videoInfo: RoomVideoInfo? = videoViews[uid]
        if (videoInfo == null) {
            clearVideo(uid, isLocal)
            LogHelper.logInfo(TAG, "getVideoViewInfo create Video view uid:$uid")
            val videoView = TXCloudVideoView(BaseApplication.getInstance())
            videoInfo = RoomVideoInfo(videoView = videoView, renderComplete = false, mosaicEndTime = 0)
            if (isLocal && !isScreenShare) {
                LogHelper.logInfo(TAG, "getVideoViewInfo startLocalPreview uid:$uid")
                getEngine().startLocalPreview(true, videoView)
            }
            videoViews[uid] = videoInfo
        } else {
            LogHelper.logInfo(TAG, "getVideoViewInfo Video from history uid:$uid")
        }
        // A cached view may still be attached elsewhere; removing all children of its parent lets
        // the caller add it to a new container. Other children of that parent are removed as well.
        val parent = videoInfo.videoView.parent
        if (parent is ViewGroup) {
            parent.removeAllViews()
        }
        return videoInfo
    }

    /**
     * Forces lazy creation and only logs a failure, so the engine-dependent methods keep returning
     * early until a later access succeeds.
     */
    fun initEngine() {
        try {
            getEngine()
        } catch (e: Exception) {
            LogHelper.logError("CatchUtils", "init trtcInstant failure error = " + e.message)
        }
    }

    /**
     * Calls getEngine directly, so it creates the engine if needed, then enters in live scene with
     * the given role; success or failure arrives later in onEnterRoom.
     */
    fun initCore(roomId: String, uid: Int, uToken: String, isAnchor: Boolean) {
        LogHelper.logInfo(TAG, "initCore roomid = $roomId uid = $uid isAnchor $isAnchor")
        // Availability from a previous room must not start views in the new one.
        remoteUserIds.clear()
        val params = TRTCCloudDef.TRTCParams()
        params.userId = uid.toString()
        params.userSig = uToken
        params.sdkAppId = AppConfig.getTencentSdkAppId()
        params.strRoomId = roomId
        params.role = if (isAnchor) TRTCCloudDef.TRTCRoleAnchor else TRTCCloudDef.TRTCRoleAudience
        getEngine().enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_LIVE)
        initBeautySetting()
        // 在连麦期间，每隔300ms回调一次onUserVoiceVolume
        getEngine().enableAudioVolumeEvaluation(true, TRTCCloudDef.TRTCAudioVolumeEvaluateParams().apply {
            interval = 300
            enableVadDetection = true
        })
    }

    fun leaveRoom() {
        LogHelper.logInfo(TAG, "leaveRoom")
        engineCheck("leaveRoom").takeIf { it }?.let { return }
        getEngine().exitRoom()
    }

    /**
     * Applies fixed levels (nature style, beauty 5, whiteness 9, ruddy 9, sharpening on) and does
     * not read the stored beauty fields.
     */
    fun initBeautySetting() {
        engineCheck("initBeautySetting").takeIf { it }?.let { return }
        getEngine().beautyManager.setBeautyStyle(TXBeautyManager.TXBeautyStyleNature)
        getEngine().beautyManager.setBeautyLevel(5f)
        getEngine().beautyManager.setWhitenessLevel(9f)
        getEngine().beautyManager.setRuddyLevel(9f)
        getEngine().beautyManager.enableSharpnessEnhancement(true)
    }

    /**
     * Called once from the lazy initializer; calling it again would add a second listener, and
     * every event would then be handled twice.
     */
    fun initTrtcListener(trtc: TRTCCloud) {
        trtc.addListener(object : TRTCCloudListener() {
            override fun onEnterRoom(result: Long) {
                LogHelper.logInfo(TAG, "onEnterRoom result = $result")
                // A non-negative result counts as success and a negative one as failure.
                roomCoreListener?.onEnterRoomResult(result >= 0)
            }

            override fun onExitRoom(reason: Int) {
                LogHelper.logInfo(TAG, "onExitRoom reason = $reason")
            }

            override fun onRemoteVideoStatusUpdated(userId: String?, streamType: Int, status: Int, reason: Int, extraInfo: Bundle?) {
                LogHelper.logInfo(TAG, "onRemoteVideoStatusUpdated uid = $userId status = $status reason = $reason")
            }

            override fun onFirstAudioFrame(userId: String?) {
                LogHelper.logInfo(TAG, "onFirstAudioFrame uid = $userId")
            }

            override fun onSendFirstLocalAudioFrame() {
                LogHelper.logInfo(TAG, "onSendFirstLocalAudioFrame")
            }

            override fun onSendFirstLocalVideoFrame(streamType: Int) {
                LogHelper.logInfo(TAG, "onSendFirstLocalVideoFrame")
            }

            override fun onConnectionLost() {
                LogHelper.logWarn(TAG, "onConnectionLost")
            }

            override fun onTryToReconnect() {
                LogHelper.logInfo(TAG, "onTryToReconnect")
            }

            override fun onConnectionRecovery() {
                LogHelper.logInfo(TAG, "onConnectionRecovery")
            }

            override fun onSwitchRole(errCode: Int, errMsg: String?) {
                LogHelper.logInfo(TAG, "onSwitchRole  errCode = $errCode errMsg = $errMsg ")
            }

            override fun onUserVideoAvailable(userId: String?, available: Boolean) {
                LogHelper.logInfo(TAG, "onUserVideoAvailable  userId = $userId available = $available")
                // Null or empty ids are ignored, so they never enter remoteUserIds.
                if (userId.isNullOrEmpty()) {
                    return
                }
                if (available) {
                    LogHelper.logInfo(TAG, "onUserVideoAvailable add userId = $userId")
                    remoteUserIds.add(userId)
                    // Binds the stream only if a view is already cached; otherwise
                    // startRemoteViewIfReady does it when the view is created.
                    startRemoteView(userId)
                } else {
                    remoteUserIds.remove(userId)
                }
            }

            override fun onUserSubStreamAvailable(userId: String?, available: Boolean) {
                LogHelper.logInfo(TAG, "onUserSubStreamAvailable  userId = $userId available = $available")
                super.onUserSubStreamAvailable(userId, available)
            }

            override fun onUserAudioAvailable(userId: String?, available: Boolean) {
                LogHelper.logInfo(TAG, "onUserAudioAvailable  userId = $userId available = $available")
            }

            override fun onFirstVideoFrame(uid: String?, st: Int, w: Int, h: Int) {
                LogHelper.logInfo(TAG, "onFirstVideoFrame uid = $uid width = $w height = $h")
                // A null or empty uid is reported as 0; other ids must be decimal strings for
                // toInt.
                roomCoreListener?.onFirstVideoFrame(if (uid.isNullOrEmpty()) 0 else uid.toInt())
            }

            override fun onAudioRouteChanged(newRoute: Int, oldRoute: Int) {
                LogHelper.logInfo(TAG, "onAudioRouteChanged newRoute $newRoute oldRoute $oldRoute")
            }

            // Arrives every 300 ms, as set in callInit and initCore.
            override fun onUserVoiceVolume(userVolumes: java.util.ArrayList<TRTCCloudDef.TRTCVolumeInfo>?, totalVolume: Int) {
                super.onUserVoiceVolume(userVolumes, totalVolume)
                if (userVolumes == null) {
                    return
                }
                for (trtcVolumeInfo in userVolumes) {
                    // Only users with volume above 0 are reported; vad equal to 1 becomes the
                    // speaking flag, and an empty id maps to uid 0.
                    if (trtcVolumeInfo.volume > 0) {
                        roomCoreListener?.onUserSpeaking(if (trtcVolumeInfo.userId.isNullOrEmpty()) 0 else trtcVolumeInfo.userId.toInt(),
                            trtcVolumeInfo.vad == 1)
                    }
                }
            }

            override fun onError(errCode: Int, errMsg: String?, extraInfo: Bundle?) {
                LogHelper.logError(TAG, "error code = $errCode errorMsg = $errMsg ")

                // Only these two codes are forwarded to errorCallback; all other errors are just
                // logged.
                if (errCode == -1309 || errCode == -1308) {
                    val errorCallback = errorCallback
                    if (errorCallback != null && errorCallback.get() != null) {
                        errorCallback.get()?.onEvent()
                    }
                }
            }

            override fun onWarning(warningCode: Int, warningMsg: String?, extraInfo: Bundle?) {
                LogHelper.logWarn(TAG, "warning code = $warningCode errorMsg = $warningMsg ")
            }
        })
    }

    fun isInSpeakerMode(): Boolean {
        LogHelper.logInfo(TAG, "isInSpeakerMode")
        return true
    }

    fun isEngineInitialized(): Boolean {
        return engineLazy.isInitialized()
    }

    /**
     * Returns true when the engine does not exist, so switchCamera's toggle has a defined starting
     * point.
     */
    fun isFrontCamera(): Boolean {
        engineCheck("isFrontCamera").takeIf { it }?.let { return true }
        val frontCamera = getEngine().deviceManager.isFrontCamera()
        LogHelper.logInfo(TAG, "isFrontCamera  = $frontCamera")
        return frontCamera
    }

    /**
     * Skips when no view is cached or the view is already bound, so repeated availability events
     * bind a stream at most once. The String id is converted to Int to match the videoViews keys.
     */
    fun startRemoteView(uid: String) {
        LogHelper.logInfo(TAG, "startRemoteView uid = $uid")
        val videoInfo = videoViews[uid.toInt()]
        if (videoInfo == null || videoInfo.isStarted) {
            return
        }
        val videoView = videoInfo.videoView
        // Only TXCloudVideoView instances can be bound; any other view type leaves isStarted
        // false.
        if (videoView is TXCloudVideoView) {
            getEngine().startRemoteView(uid, videoView)
            videoViews[uid.toInt()]?.isStarted = true
            LogHelper.logInfo(TAG, "startRemoteView uid = $uid complete")
        }
    }

    /**
     * For views created after the engine has already reported the user's video; converts the Int
     * uid to the String form stored in remoteUserIds.
     */
    fun startRemoteViewIfReady(uid: Int) {
        val id = uid.toString()
        if (remoteUserIds.contains(id)) {
            startRemoteView(id)
        }
    }

    /**
     * Returns true when the engine has not been created, meaning the caller should skip; it never
     * creates the engine itself.
     */
    fun engineCheck(methodName: String): Boolean {
        if (!isEngineInitialized()) {
            LogHelper.logWarn(TAG, "engineCheck-$methodName engine not init")
            return true
        }
        return false
    }
}
