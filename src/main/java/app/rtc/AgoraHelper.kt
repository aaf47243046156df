/*
 * Wraps a single process-wide Agora RTC engine behind one object that handles channel membership,
 * media publishing, video views, screen sharing and voice effects. The engine is created lazily on
 * the first getEngine call, and isEngineInitialized reports whether that has happened. Most
 * methods return early while it does not exist, but a few call getEngine directly and so create
 * it. The main channel is driven by one mutable ChannelMediaOptions (defaultChannelOptions), which
 * methods change in place and then push with updateChannelMediaOptions. An auxiliary channel keeps
 * its own options and connection, pushed through updateExChannelMediaOptions. Video views are
 * cached per uid, and screen-capture parameters are kept while a share is active so that later
 * volume and config updates can resend them.
 */
package app.rtc

import android.view.SurfaceView
import android.view.TextureView
import android.view.ViewGroup
import app.api.AppConfig
import app.api.AppMemoryCache
import app.base.BaseApplication
import app.helper.PathHelper
import app.helper.SpHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.model.RoomVideoResolutionInfo
import app.room.video.RoomVideoInfo
import app.util2.RomInfoProvider
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.RtcConnection
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineConfig
import io.agora.rtc2.RtcEngineEx
import io.agora.rtc2.ScreenCaptureParameters
import io.agora.rtc2.SimulcastStreamConfig
import io.agora.rtc2.video.BeautyOptions
import io.agora.rtc2.video.VideoCanvas
import io.agora.rtc2.video.VideoEncoderConfiguration
import io.agora.rtc2.video.VideoEncoderConfiguration.VideoDimensions
import room.AgoraEventHandler

/**
 * Stateless callers can reach the shared state from any thread, but only engineLazy is
 * synchronized; the other lazies and the mutable fields have no locking.
 */
object AgoraHelper {

    private const val TAG = "AgoraHelper"
    /**
     * Starts as true and is flipped only when switchCamera2 succeeds, so it tracks the camera only
     * as long as every switch goes through this object.
     */
    private var frontCamera = true
    /**
     * Options for the auxiliary channel; it is non-null only between joinChannelEx2 and
     * leaveChannelEx2, and updateExChannelMediaOptions does nothing while it is null.
     */
    private var channelOptions: ChannelMediaOptions? = null
    /**
     * Options for the main channel, mutated in place by configureDefaultOptions, updateClientRole,
     * the stream toggles and screen sharing, then sent with updateChannelMediaOptions.
     */
    private val defaultChannelOptions = ChannelMediaOptions()
    /**
     * Registered as the engine's event handler in createRtcEngine, so the callback and listener
     * set through setRoomCoreCallback and setRoomCoreListener are stored here.
     */
    private val listenerHub = AgoraEventHandler()
    /**
     * Paired with channelOptions: it is set together with it in joinChannelEx2 and cleared
     * together with it in leaveChannelEx2.
     */
    private var rtcConnection: RtcConnection? = null

    /**
     * Takes priority over AppMemoryCache.videoResolutionMap and DEFAULT_RESOLUTIONS in
     * getVideoDimensions; setting it to null falls back to those.
     */
    private var videoResolutionMap: Map<Int, RoomVideoResolutionInfo>? = null

    /**
     * Last-resort table keyed by the video size level; levels 4 through 8 hold the same entry, and
     * any key outside 1 to 8 ends up at the hard-coded entry in getVideoDimensions.
     */
    private val DEFAULT_RESOLUTIONS = mapOf(
        1 to RoomVideoResolutionInfo(1, 720, 1280),
        2 to RoomVideoResolutionInfo(1, 480, 850),
        3 to RoomVideoResolutionInfo(1, 360, 640),
        4 to RoomVideoResolutionInfo(1, 240, 420),
        5 to RoomVideoResolutionInfo(1, 240, 420),
        6 to RoomVideoResolutionInfo(1, 240, 420),
        7 to RoomVideoResolutionInfo(1, 240, 420),
        8 to RoomVideoResolutionInfo(1, 240, 420)
    )

    /**
     * The flag is read from SpHelper once on first use; later changes to the stored preference are
     * not seen until the process restarts.
     */
    private val videoStandaloneApiLazy = lazy {
        queryVideoStandaloneApi()
    }
    /**
     * Kotlin's default synchronized lazy: if createRtcEngine throws, no value is stored, so
     * isEngineInitialized stays false and the next getEngine call tries again.
     */
    private val engineLazy = lazy {
        createRtcEngine()
    }
    /**
     * NONE mode skips locking; the result is computed once and cached for the life of the process.
     */
    private val hwRomLazy = lazy(LazyThreadSafetyMode.NONE) {
        detectHwRom()
    }
    /**
     * The ratio is read once and cached, so it keeps the screen size seen on first use.
     */
    private val screenAspectLazy = lazy(LazyThreadSafetyMode.NONE) {
        queryScreenAspectRatio()
    }

    /**
     * Builds the config (log file capped at 3072 KB, listenerHub as handler, application context),
     * creates the engine, then applies volume indication and beauty settings once before returning
     * it.
     */
    private fun createRtcEngine(): RtcEngineEx {
        val config = RtcEngineConfig().apply {
            mLogConfig = RtcEngineConfig.LogConfig().apply {
                filePath = PathHelper.sgoraLogFile
                fileSizeInKB = 3072
            }
            mAppId = AppConfig.getAppSecretHex()
            mEventHandler = listenerHub
            mContext = BaseApplication.getInstance()
        }
        LogHelper.logInfo(TAG, "AGORA SDK VER : ${RtcEngine.getSdkVersion()}")
        // If the first create throws or returns null, create is called a second time with the same
        // config; an exception from that second call escapes to getEngine and leaves engineLazy
        // uninitialized.
        val engine = try {
            RtcEngine.create(config)
        } catch (e: Exception) {
            LogHelper.logError("CatchUtils", "init rtc engine failure error = ${e.message}")
            null
        } ?: RtcEngine.create(config)
        // Arguments are the interval, smoothing and a flag, passed as fixed values here; the
        // engine reports volumes through the event handler.
        engine.enableAudioVolumeIndication(1400, 3, true)
        engine.setBeautyEffectOptions(
            true, BeautyOptions(
                BeautyOptions.LIGHTENING_CONTRAST_NORMAL,
                0.6f,
                0.6f,
                0.2f,
                0.4f
            )
        )
        // The cast lets the Ex methods (joinChannelEx, leaveChannelEx,
        // updateChannelMediaOptionsEx, muteRemoteAudioStreamEx) be called on the same engine.
        return engine as RtcEngineEx
    }

    /**
     * Creates the engine on the first call, so any caller that skips the init check will create it
     * as a side effect.
     */
    fun getEngine(): RtcEngineEx {
        return engineLazy.value
    }

    private fun detectHwRom(): Boolean {
        return RomInfoProvider.isRomFeatureN()
    }

    private fun queryScreenAspectRatio(): Float {
        // Gives height over width, so a 2400x1080 screen gives about 2.22; the screen-share code
        // compares this with 1.78.
        return AppConfig.screenHeight.toFloat() / AppConfig.screenWidth
    }

    private fun queryVideoStandaloneApi(): Boolean {
        return SpHelper.isAgoraVideoStandaloneApi()
    }

    /**
     * Chooses between muteAllRemoteVideo(false) and enableVideo2 in initCore.
     */
    fun isVideoStandaloneApi() = videoStandaloneApiLazy.value

    /**
     * When true, updateScreenCaptureConfig does nothing and startScreenShare always uses size key
     * 2.
     */
    fun isHwRomDevice() = hwRomLazy.value

    fun getScreenAspectRatio() = screenAspectLazy.value

    /**
     * Returns true when the engine has not been created, without creating it.
     */
    fun isSpeakerphoneEnabled(): Boolean {
        if (checkEngineNotInit("isFrontCamera")) return true
        return getEngine().isSpeakerphoneEnabled()
    }

    /**
     * 离开频道
     */
    fun leaveChannel2(): Int {
        // Returns 0 without touching the engine, so callers cannot tell "not initialized" from a
        // successful leave by the result alone.
        if (!isEngineInitialized()) {
            LogHelper.logWarn(TAG, "leaveChannel engine not init")
            return 0
        }
        val result = getEngine().leaveChannel()
        LogHelper.logInfo(TAG, "leaveChannel result = ${result}")
        return result
    }

    /**
     * 加入频道
     */
    fun joinChannel2(roomId: String, uid: Int, uToken: String): Boolean {
        LogHelper.logInfo(TAG, "joinChannel start")
        // Uses defaultChannelOptions, so configureDefaultOptions should run first, as initCore
        // does; getEngine here creates the engine if needed.
        val result = getEngine().joinChannel(uToken, roomId, uid, defaultChannelOptions)
        LogHelper.logInfo(
            TAG,
            "joinChannel channel = $roomId  uid $uid  result = $result"
        )
        // Only result 0 counts as success; the single retry below covers result -17, and any other
        // non-zero result returns false at once.
        var ret = false
        if (result == 0) {
            ret = true
        } else if (result == -17) {
            // Leaves the current channel first, then makes one more join attempt.
            LogHelper.logInfo(TAG, "leaveChannel result = ${leaveChannel2()}")
            // The retry uses the four-argument overload with an empty optional-info string, so
            // defaultChannelOptions is not passed on this path.
            val result2 = getEngine().joinChannel(uToken, roomId, "", uid)
            LogHelper.logInfo(
                TAG,
                "second joinChannel channel = $roomId uid $uid result = $result2"
            )
            if (result2 == 0) {
                ret = true
            }
        }
        return ret
    }

    /**
     * 离开辅助频道
     */
    fun leaveChannelEx2(targetRoomId: String, uid: Int) {
        // Cleared before the init check, so the stored auxiliary state is dropped even when the
        // engine does not exist.
        channelOptions = null
        rtcConnection = null
        if (checkEngineNotInit("leaveChannelEx")) return
        // A new RtcConnection is built from the same room id and uid that joinChannelEx2 used.
        val result = getEngine().leaveChannelEx(RtcConnection(targetRoomId, uid))
        LogHelper.logInfo(TAG, "leaveChannelEx targetRoomId：$targetRoomId uid：$uid result：$result")
    }

    /**
     * 加入辅助频道
     */
    fun joinChannelEx2(targetRoomId: String, uid: Int, token: String) {
        if (checkEngineNotInit("joinChannelEx")) return
        // The auxiliary options are built from the current main-channel options through
        // JsonHelper.convert and then overridden below.
        val channelOptions = JsonHelper.convert(defaultChannelOptions, ChannelMediaOptions::class.java)
        // The auxiliary channel subscribes to nothing and publishes no camera, custom video or
        // screen capture, whatever the main options hold; the microphone flag is kept from the
        // main options.
        channelOptions.autoSubscribeAudio = false
        channelOptions.autoSubscribeVideo = false
        channelOptions.publishCameraTrack = false
        channelOptions.publishCustomVideoTrack = false
        channelOptions.publishScreenCaptureVideo = false
        channelOptions.publishScreenCaptureAudio = false
        // The role is always broadcaster with ultra-low latency here, whatever role the main
        // channel has.
        channelOptions.clientRoleType = Constants.CLIENT_ROLE_BROADCASTER
        channelOptions.audienceLatencyLevel =
            Constants.AUDIENCE_LATENCY_LEVEL_ULTRA_LOW_LATENCY
        LogHelper.logInfo(TAG, "joinChannelEx $channelOptions")
        val rtcConnection = RtcConnection(targetRoomId, uid)
        // A new AgoraEventHandler is passed for this connection rather than listenerHub.
        val result = getEngine().joinChannelEx(token, rtcConnection, channelOptions, AgoraEventHandler())
        // The connection and options are stored even when result is non-zero, so later updates
        // will still target this connection.
        AgoraHelper.rtcConnection = rtcConnection
        AgoraHelper.channelOptions = channelOptions
        LogHelper.logInfo(
            TAG,
            "joinChannelEx channelId $targetRoomId uid $uid result $result"
        )
    }

    /**
     * Does nothing unless joinChannelEx2 has stored both options and connection and the engine
     * exists.
     */
    fun updateExChannelMediaOptions() {
        val channelOptions = AgoraHelper.channelOptions ?: return
        val rtcConnection = AgoraHelper.rtcConnection ?: return
        if (checkEngineNotInit("updateExChannelMediaOptions")) return
        val result = getEngine().updateChannelMediaOptionsEx(channelOptions, rtcConnection)
        LogHelper.logInfo(TAG, "updateExChannelMediaOptions result $result")
    }

    /**
     * Sets the role and latency on both channels: main options first, then the auxiliary options
     * if present; each push checks the engine for itself.
     */
    fun updateClientRole(anchor: Boolean) {
        LogHelper.logInfo(TAG, "updateClientRole anchor $anchor")
        // Example: anchor=true gives broadcaster with ultra-low latency, and anchor=false gives
        // audience with low latency.
        defaultChannelOptions.audienceLatencyLevel =
            if (anchor) Constants.AUDIENCE_LATENCY_LEVEL_ULTRA_LOW_LATENCY else Constants.AUDIENCE_LATENCY_LEVEL_LOW_LATENCY
        defaultChannelOptions.clientRoleType =
            if (anchor) Constants.CLIENT_ROLE_BROADCASTER else Constants.CLIENT_ROLE_AUDIENCE
        updateChannelMediaOptions()
        channelOptions?.audienceLatencyLevel =
            if (anchor) Constants.AUDIENCE_LATENCY_LEVEL_ULTRA_LOW_LATENCY else Constants.AUDIENCE_LATENCY_LEVEL_LOW_LATENCY
        channelOptions?.clientRoleType =
            if (anchor) Constants.CLIENT_ROLE_BROADCASTER else Constants.CLIENT_ROLE_AUDIENCE
        updateExChannelMediaOptions()
    }

    /**
     * Sends the whole defaultChannelOptions object, so any field changed earlier in place is
     * applied along with the one just set.
     */
    fun updateChannelMediaOptions() {
        if (checkEngineNotInit("updateChannelMediaOptions")) return
        val result = getEngine().updateChannelMediaOptions(defaultChannelOptions)
        LogHelper.logInfo(TAG, "updateChannelMediaOptions result $result $defaultChannelOptions")
    }

    /**
     * Returns true and logs the caller's name when the engine has not been created; it never
     * creates the engine.
     */
    private fun checkEngineNotInit(method: String): Boolean {
        if (!isEngineInitialized()) {
            LogHelper.logWarn(TAG, "engineCheck-$method engine not init")
            return true
        }
        return false
    }

    /**
     * The mute flags are inverted into publish flags, so muteMic=true sets
     * publishMicrophoneTrack=false on both channels.
     */
    fun updateAudioStream(muteMic: Boolean, muteScreenAudio: Boolean) {
        LogHelper.logInfo(TAG, "updateAudioStream muteMic $muteMic muteScreenAudio $muteScreenAudio")
        defaultChannelOptions.publishMicrophoneTrack = !muteMic
        defaultChannelOptions.publishScreenCaptureAudio = !muteScreenAudio
        updateChannelMediaOptions()
        // The safe calls make these steps no-ops when no auxiliary channel is joined.
        channelOptions?.publishMicrophoneTrack = !muteMic
        channelOptions?.publishScreenCaptureAudio = !muteScreenAudio
        updateExChannelMediaOptions()
    }

    /**
     * Unlike updateAudioStream, this returns before changing any option when the engine is not
     * created, so the flags keep their old values.
     */
    fun updateVideoStream(muteCamera: Boolean, muteScreen: Boolean) {
        LogHelper.logInfo(TAG, "updateVideoStream muteCamera $muteCamera muteScreenVideo $muteScreen")
        if (checkEngineNotInit("updateVideoStream")) return
        defaultChannelOptions.publishCameraTrack = !muteCamera
        defaultChannelOptions.publishScreenCaptureVideo = !muteScreen
        updateChannelMediaOptions()
        // On the auxiliary channel both video publish flags are set to false whatever the
        // arguments are.
        channelOptions?.publishCameraTrack = false
        channelOptions?.publishScreenCaptureVideo = false
        updateExChannelMediaOptions()
    }

    fun isFrontCamera(): Boolean {
        return frontCamera
    }

    /**
     * Checks the lazy without forcing it, so it never creates the engine.
     */
    fun isEngineInitialized(): Boolean {
        return engineLazy.isInitialized()
    }

    /**
     * Keyed by uid; holds the canvas, the frame-ready flag set by noticeVideoFrameCompleted, and
     * the end time set by setVideoEndTime.
     */
    private val videoViewCache = mutableMapOf<Int, Triple<VideoCanvas, Boolean, Int>>()

    /**
     * The engine call runs inside the log string, so it happens only once, while that message is
     * built.
     */
    fun muteAllRemoteAudio(mute: Boolean) {
        if (checkEngineNotInit("muteAllRemoteAudio")) return
        LogHelper.logInfo(TAG, "muteAllRemoteAudio mute：$mute")
        LogHelper.logInfo(
            TAG,
            "muteAllRemoteAudioStreams mute:$mute result:${getEngine().muteAllRemoteAudioStreams(mute)}"
        )
    }

    /**
     * local=null is handled like false, so the remote path is used; a null-view canvas for the uid
     * unbinds that remote view.
     */
    fun clearVideo(uid: Int, clearCache: Boolean = true, local: Boolean? = null) {
        LogHelper.logInfo(TAG, "clearVideo uid = $uid local:$local")
        // When the engine is missing the result is reported as 0, but the cache entry is still
        // removed below.
        val result = if (isEngineInitialized()) {
            if (local == true) getEngine().setupLocalVideo(null) else getEngine().setupRemoteVideo(VideoCanvas(null, VideoCanvas.RENDER_MODE_HIDDEN, uid))
        } else {
            LogHelper.logWarn(TAG, "clearVideo engine not init")
            0
        }
        // clearAllVideo passes false here so the map is not changed while it is being iterated.
        if (clearCache) videoViewCache.remove(uid)
        LogHelper.logInfo(TAG, "clearVideo uid = $uid isLocal $local result = $result")
    }

    /**
     * Unbinds every cached uid as remote, then the local view, then empties the cache in one step.
     */
    fun clearAllVideo() {
        LogHelper.logInfo(TAG, "clearAllVideo")
        if (checkEngineNotInit("clearAllVideo")) return
        // Local entries are cached under their real uid, so this also sends a remote unbind for
        // that uid before the local unbind below.
        videoViewCache.forEach { cache -> clearVideo(cache.key, false) }
        getEngine().setupLocalVideo(null)
        videoViewCache.clear()
    }

    fun muteAllRemoteVideo(mute: Boolean) {
        if (checkEngineNotInit("muteAllRemoteVideo")) return
        val result = getEngine().muteAllRemoteVideoStreams(mute)
        LogHelper.logInfo(TAG, "muteAllRemoteVideo mute:$mute result:$result")
    }

    /**
     * 屏幕分享视频音频混合设置
     */
    fun updateScreenCaptureConfig(
        isVideo: Boolean,
        isAudio: Boolean,
        currentVideoSize: Int
    ) {
        // Reconfigures an active share; when no share is active screenCaptureParams is null and
        // each step below does nothing.
        LogHelper.logInfo(
            TAG,
            "updateScreenCaptureConfig isHwRom：${isHwRomDevice()} isVideo：$isVideo isAudio：$isAudio $currentVideoSize"
        )
        // On devices matching the ROM check the running share keeps its original parameters.
        if (isHwRomDevice()) return
        val captureParameters = ScreenCaptureParameters.VideoCaptureParameters().apply {
            // Unlike startScreenShare, the size key is used as given here, without adding 1.
            val dimensions = getVideoDimensions(currentVideoSize)
            // Width is scaled only for screens taller than about 16:9. Example: a height of 1280
            // on a 2.0 ratio screen gives a width of 640; on a 1.78 screen the width equals the
            // height, 1280.
            width = if (getScreenAspectRatio() > 1.78f) {
                (dimensions.height.toFloat() / getScreenAspectRatio()).toInt()
            } else dimensions.height
            height = dimensions.height
            framerate = 24
            bitrate = 800
        }
        LogHelper.logInfo(TAG, "updateScreenShareParams $captureParameters")
        // The whole video parameter object is replaced, while the existing audioCaptureParameters,
        // including the volume, are kept.
        screenCaptureParams?.videoCaptureParameters = captureParameters
        screenCaptureParams?.captureAudio = isAudio
        screenCaptureParams?.captureVideo = isVideo
        updateScreenCaptureParameters2()
    }

    private fun updateScreenCaptureParameters2() {
        LogHelper.logInfo(TAG, "updateScreenCaptureParameters")
        // Returns quietly when no share is active, which is what makes updateScreenAudioVolume and
        // updateScreenCaptureConfig no-ops then.
        val params = screenCaptureParams ?: return
        if (checkEngineNotInit("updateScreenCaptureParameters")) return
        val result = getEngine().updateScreenCaptureParameters(params)
        LogHelper.logInfo(TAG, "updateScreenCaptureParameters result：$result $params")
    }

    /**
     * 查询设备评分
     */
    fun queryDeviceScore2(): Int {
        // -1 means the engine is not created; otherwise it returns the engine's score as is.
        if (checkEngineNotInit("queryDeviceScore")) return -1
        return getEngine().queryDeviceScore()
    }

    /**
     * 在辅助频道中静音/开启某个远端用户的音频流
     */
    fun muteRemoteVoiceStreamEx(roomId: String, uid: Int, targetUid: Int, isMute: Boolean) {
        // Targets the auxiliary channel by building a connection from roomId and uid; it does not
        // use the stored rtcConnection.
        if (checkEngineNotInit("muteRemoteVoiceStreamEx")) return
        val result = getEngine().muteRemoteAudioStreamEx(targetUid, isMute, RtcConnection(roomId, uid))
        LogHelper.logInfo(
            TAG,
            "muteRemoteVoiceStreamEx roomId $roomId uid $uid targetUid $targetUid mute $isMute result $result"
        )
    }

    /**
     * Only updates a uid already in the cache; for an unknown uid nothing is stored. The Triple is
     * rebuilt because it is immutable.
     */
    fun setVideoEndTime(uid: Int, endTime: Int) {
        videoViewCache[uid]?.let { videoInfo ->
            videoViewCache[uid] = Triple(videoInfo.first, videoInfo.second, endTime)
        }
    }

    /**
     * Width and height are used as given, without consulting the resolution tables.
     */
    fun updateVideoEncodeConfig(width: Int, height: Int) {
        LogHelper.logInfo(TAG, "updateVideoStreamPushConfig width:$width height:$height")
        if (checkEngineNotInit("updateVideoStreamPushConfig")) return
        applyVideoEncoderConfig(VideoDimensions(width, height))
    }

    /**
     * Scenario and profile are set as a pair. Before initConfig runs, the low-scenario defaults
     * are 0 for both.
     */
    fun setAudioConfig(highScenario: Boolean) {
        if (checkEngineNotInit("setAudioConfig")) return
        LogHelper.logInfo(TAG, "setAudioConfig highScenario $highScenario")
        // Screen sharing and any non-empty voice changer select the high pair; everything else
        // returns to the values from initConfig.
        val scenarioResult = getEngine().setAudioScenario(
            if (highScenario) Constants.AUDIO_SCENARIO_GAME_STREAMING else defaultAudioScenario
        )
        val profileResult = getEngine().setAudioProfile(
            if (highScenario) Constants.AUDIO_PROFILE_MUSIC_HIGH_QUALITY_STEREO else defaultAudioProfile
        )
        LogHelper.logInfo(
            TAG,
            "setAudioConfig highScenario $highScenario scenarioResult $scenarioResult profileResult $profileResult"
        )
    }

    /**
     * @param speaker true 扬声器 false 听筒
     */
    fun setAudioRoute(speaker: Boolean) {
        // The request is logged before the init check, so a skipped call still shows in the log.
        LogHelper.logInfo(TAG, "setAudioRoute will set audio route is speaker : $speaker")
        if (checkEngineNotInit("setAudioRoute")) return
        val result = getEngine().setEnableSpeakerphone(speaker)
        LogHelper.logInfo(TAG, "setAudioRoute speaker:$speaker result:$result")
    }

    /**
     * Clears only what listenerHub holds; auxiliary handlers created in joinChannelEx2 are
     * separate objects.
     */
    fun clearListener() {
        LogHelper.logInfo(TAG, "clearListener")
        listenerHub.clearListener()
    }

    /**
     * Main-channel counterpart of muteRemoteVoiceStreamEx, using the same uid the remote stream is
     * published under.
     */
    fun muteRemoteVoiceStream(uid: Int, mute: Boolean) {
        if (checkEngineNotInit("muteRemoteVoiceStream")) return
        val result = getEngine().muteRemoteAudioStream(uid, mute)
        LogHelper.logInfo(TAG, "muteRemoteVoiceStream uid $uid mute $mute result $result")
    }

    /**
     * true asks for the high stream and false for the low one; the low stream exists only if the
     * sender has dual streams enabled, as setSmallVideoStreamPushConfig does here.
     */
    fun setRemoteVideoStreamSubType(uid: Int, bigVideo: Boolean) {
        if (checkEngineNotInit("setRemoteVideoStreamSubType")) return
        val streamType = if (bigVideo)
            Constants.VideoStreamType.VIDEO_STREAM_HIGH
        else
            Constants.VideoStreamType.VIDEO_STREAM_LOW
        val result = getEngine().setRemoteVideoStreamType(uid, streamType)
        LogHelper.logInfo(TAG, "setRemoteVideoStreamSubType uid:$uid bigVideo:$bigVideo result:$result")
    }

    /**
     * Called from initCore after joining the channel.
     */
    fun enableAudio2() {
        if (checkEngineNotInit("enableAudio")) return
        val result = getEngine().enableAudio()
        LogHelper.logInfo(TAG, "enableAudio result = $result")
    }

    /**
     * Used only when the standalone video flag is off; otherwise initCore unmutes remote video
     * instead.
     */
    fun enableVideo2() {
        if (checkEngineNotInit("enableVideo")) return
        val result = getEngine().enableVideo()
        LogHelper.logInfo(TAG, "enableVideo result = $result")
    }

    /**
     * 静音本地音频
     */
    @Suppress("SpellCheckingInspection")
    fun muteLocalAudio(isMute: Boolean) {
        LogHelper.logInfo(TAG, "muteLocalAudio isMute：$isMute")
        // There is no init check here, so calling this before initialization creates the engine.
        getEngine().muteLocalAudioStream(isMute)
    }

    /**
     * 标记该 uid 的视频帧已就绪
     */
    fun noticeVideoFrameCompleted(uid: Int) {
        LogHelper.logInfo(TAG, "noticeVideoFrameCompleted uid = $uid")
        // Marks the frame-ready flag that getVideoViewInfo reports; uids not in the cache are
        // ignored.
        videoViewCache[uid]?.let { videoInfo ->
            videoViewCache[uid] = Triple(videoInfo.first, true, videoInfo.third)
        }
    }

    /**
     * 开关本地视频采集
     */
    @Suppress("SpellCheckingInspection")
    fun enableLocalVideo2(open: Boolean) {
        if (checkEngineNotInit("enableLocalVideo")) return
        val result = getEngine().enableLocalVideo(open)
        LogHelper.logInfo(TAG, "enableLocalVideo result:$result open $open")
    }

    /**
     * 切换前后摄像头
     */
    @Suppress("unused")
    fun switchCamera2() {
        if (checkEngineNotInit("switchCamera")) return
        val result = getEngine().switchCamera()
        // The flag changes only on result 0, so a failed switch leaves it as it was.
        if (result == 0) frontCamera = !frontCamera
        LogHelper.logInfo(TAG, "switchCamera result: $result mFrontCamera:$frontCamera")
    }

    /**
     * 开启/停止本地音频采集
     */
    @Suppress("SpellCheckingInspection")
    fun enableLocalAudio2(open: Boolean) {
        if (checkEngineNotInit("enableLocalAudio")) return
        val result = getEngine().enableLocalAudio(open)
        LogHelper.logInfo(TAG, "enableLocalAudio result:$result open $open")
    }

    /**
     * Non-null only between a startScreenShare call and stopScreenShare; it is also set when the
     * capture call fails.
     */
    private var screenCaptureParams: ScreenCaptureParameters? = null

    /**
     * 启动屏幕共享
     */
    fun startScreenShare(
        isVideo: Boolean,
        isAudio: Boolean,
        currentVideoSize: Int
    ): Boolean {
        // Builds fresh capture parameters, stops any running share, switches audio to the high
        // pair, starts capture, and on success publishes the screen in place of the camera on the
        // main channel.
        LogHelper.logInfo(
            TAG,
            "startScreenShare isVideo $isVideo isAudio $isAudio currentVideoSize $currentVideoSize"
        )
        // Cleared before stopScreenShare so no update is sent against the old parameters while
        // this one restarts.
        screenCaptureParams = null
        val params = ScreenCaptureParameters().apply {
            this.captureAudio = isAudio
            this.captureVideo = isVideo
        }
        val videoCaptureParameters = ScreenCaptureParameters.VideoCaptureParameters()
        // The capture volume comes from the stored preference; updateScreenAudioVolume can change
        // it later.
        val audioCaptureParameters =
            ScreenCaptureParameters.AudioCaptureParameters().apply {
                captureSignalVolume = SpHelper.getRoomScreenCaptureVolume()
            }
        // Size levels are shifted by one here, so level 2 reads table key 3; devices matching the
        // ROM check always use key 2.
        val dimensions =
            getVideoDimensions(if (isHwRomDevice()) 2 else currentVideoSize + 1)
        videoCaptureParameters.apply {
            // Same scaling as in updateScreenCaptureConfig: a height of 1280 on a 2.22 screen
            // gives a width of 576.
            width = if (getScreenAspectRatio() > 1.78f) {
                (dimensions.height.toFloat() / getScreenAspectRatio()).toInt()
            } else {
                dimensions.height
            }
            framerate = 24
            bitrate = 800
            height = dimensions.height
        }
        params.videoCaptureParameters = videoCaptureParameters
        params.audioCaptureParameters = audioCaptureParameters
        // stopScreenShare also resets the audio config from the voice changer state, so
        // setAudioConfig(true) must come after it to take effect.
        stopScreenShare()
        setAudioConfig(true)
        // getEngine here creates the engine if needed, so this call does not depend on the init
        // check.
        val result = getEngine().startScreenCapture(params).also {
            // Publishing flags change only on success; a failed start leaves the camera still
            // published.
            if (it == 0) {
                defaultChannelOptions.publishScreenCaptureVideo = isVideo
                defaultChannelOptions.publishScreenCaptureAudio = isAudio
                defaultChannelOptions.publishCameraTrack = false
                updateChannelMediaOptions()
            }
        }
        screenCaptureParams = params
        LogHelper.logInfo(
            TAG,
            "startScreenShare result $result screenCaptureParameters $screenCaptureParams"
        )
        // Reports only the capture result; the options update above is not part of it.
        return result == 0
    }

    /**
     * 停止屏幕共享
     */
    fun stopScreenShare() {
        LogHelper.logInfo(TAG, "stopScreenShare")
        // When the engine is missing, nothing is sent, but the stored parameters are still cleared
        // at the end.
        if (checkEngineNotInit("stopScreenShare")) {
            LogHelper.logWarn(TAG, "stopScreenShare engine not init")
        } else {
            // Goes back to the high audio pair only while a voice changer is active, matching
            // setVoiceChanger.
            setAudioConfig(!voiceChangerType.isNullOrEmpty())
            // The comparison with true is needed because the option fields are nullable, and null
            // counts as off here.
            val notExitScreenCapture =
                defaultChannelOptions.publishScreenCaptureVideo == true || defaultChannelOptions.publishScreenCaptureAudio == true
            // Sends an options update only when a screen track was actually being published, which
            // avoids a redundant push.
            if (notExitScreenCapture) {
                defaultChannelOptions.publishScreenCaptureVideo = false
                defaultChannelOptions.publishScreenCaptureAudio = false
                updateChannelMediaOptions()
            }
            // stopScreenCapture is called inside the log string, after the publish flags have been
            // turned off.
            LogHelper.logInfo(TAG, "stopScreenShare result：${getEngine().stopScreenCapture()}")
        }
        screenCaptureParams = null
    }

    fun updateScreenAudioVolume(volume: Int) {
        LogHelper.logInfo(TAG, "updateScreenAudioVolume volume $volume")
        // Negative values are clamped to 0, so -5 becomes 0; no upper bound is applied here.
        screenCaptureParams?.audioCaptureParameters?.captureSignalVolume = volume.coerceAtLeast(0)
        updateScreenCaptureParameters2()
    }

    /**
     * Canvas uid used for the local view in getVideoViewInfo, while the cache key stays the
     * caller's uid.
     */
    private const val LOCAL_UID = 0

    /**
     * Screen shares use FIT and camera video uses HIDDEN, the same choice getVideoViewInfo makes
     * when it creates a canvas.
     */
    fun refreshRenderMode(uid: Int, isLocal: Boolean, isScreenSharing: Boolean) {
        if (checkEngineNotInit("refreshRenderMode")) return
        val renderMode =
            if (isScreenSharing) VideoCanvas.RENDER_MODE_FIT else VideoCanvas.RENDER_MODE_HIDDEN
        val result = if (isLocal) {
            getEngine().setLocalRenderMode(renderMode, Constants.VIDEO_MIRROR_MODE_AUTO)
        } else {
            getEngine().setRemoteRenderMode(uid, renderMode, Constants.VIDEO_MIRROR_MODE_AUTO)
        }
        LogHelper.logInfo(
            TAG,
            "refreshRenderMode uid：$uid isLocal：$isLocal isScreenSharing：$isScreenSharing result：$result"
        )
    }

    /**
     * Overrides the size tables used by getVideoDimensions; pass null to return to the fallbacks.
     */
    fun setVideoResolutionMap(videoResolutionMap: Map<Int, RoomVideoResolutionInfo>?) {
        this.videoResolutionMap = videoResolutionMap
    }

    fun removeForcedVideoUid(uid: Int) {
        forcedVideoUids.remove(uid)
    }

    /**
     * Uids listed here make getVideoViewInfo report the frame-ready flag as true whatever the
     * cache holds.
     */
    private var forcedVideoUids = HashSet<Int>()

    /**
     * Resets every publish and subscribe field of the main options before a join. It does not push
     * the options; joinChannel2 sends them.
     */
    fun configureDefaultOptions(isAnchor: Boolean) {
        defaultChannelOptions.publishCameraTrack = true
        defaultChannelOptions.publishMicrophoneTrack = true
        defaultChannelOptions.publishScreenCaptureVideo = false
        defaultChannelOptions.publishScreenCaptureAudio = false
        defaultChannelOptions.publishCustomAudioTrack = false
        defaultChannelOptions.publishCustomAudioTrackId = 0
        defaultChannelOptions.publishCustomVideoTrack = false
        defaultChannelOptions.publishEncodedVideoTrack = false
        defaultChannelOptions.publishMediaPlayerAudioTrack = false
        defaultChannelOptions.autoSubscribeVideo = true
        defaultChannelOptions.autoSubscribeAudio = true
        defaultChannelOptions.enableAudioRecordingOrPlayout = true
        defaultChannelOptions.publishMediaPlayerId = 0
        // Anchors join as broadcasters with ultra-low latency and everyone else as audience with
        // low latency, the same mapping updateClientRole uses.
        defaultChannelOptions.clientRoleType =
            if (isAnchor) Constants.CLIENT_ROLE_BROADCASTER else Constants.CLIENT_ROLE_AUDIENCE
        defaultChannelOptions.audienceLatencyLevel =
            if (isAnchor) Constants.AUDIENCE_LATENCY_LEVEL_ULTRA_LOW_LATENCY else Constants.AUDIENCE_LATENCY_LEVEL_LOW_LATENCY
        defaultChannelOptions.channelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING
    }

    fun addForcedVideoUid(uid: Int) {
        forcedVideoUids.add(uid)
    }

    /**
     * Looks up one table only: the first non-null of videoResolutionMap,
     * AppMemoryCache.videoResolutionMap and DEFAULT_RESOLUTIONS. A key missing there falls
     * straight to the fixed entry and does not try the next table.
     */
    private fun getVideoDimensions(currentVideoSize: Int): VideoDimensions {
        val videoResolutionInfo =
            (videoResolutionMap
                ?: (AppMemoryCache.videoResolutionMap ?: DEFAULT_RESOLUTIONS))[currentVideoSize]
                ?: RoomVideoResolutionInfo(8, 240, 420)
        return VideoDimensions(videoResolutionInfo.width, videoResolutionInfo.height)
    }

    /**
     * Resolves the size level through getVideoDimensions, then applies it as the encoder
     * resolution.
     */
    fun updateVideoEncodeConfigByVideoSize(size: Int) {
        LogHelper.logInfo(TAG, "updateVideoEncodeConfigByVideoSize size:$size")
        val dimensions = getVideoDimensions(size)
        if (checkEngineNotInit("updateVideoEncodeConfig")) return
        applyVideoEncoderConfig(dimensions)
    }

    /**
     * Every encoder update uses 15 fps, a bitrate argument of 0 and adaptive orientation; only the
     * dimensions vary.
     */
    private fun applyVideoEncoderConfig(videoDimension: VideoDimensions) {
        LogHelper.logInfo(
            TAG,
            "setVideoEncoderConfiguration dimension: ${videoDimension.width}*${videoDimension.height}"
        )
        if (checkEngineNotInit("updateVideoEncodeConfig")) return
        val encoderConfiguration = VideoEncoderConfiguration(
            videoDimension,
            VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
            0,
            VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE
        )
        val result = getEngine().setVideoEncoderConfiguration(encoderConfiguration)
        LogHelper.logInfo(
            TAG,
            "setVideoEncoderConfiguration result: $result"
        )
    }

    /**
     * The small-stream size comes from the caller. The fixed 800 and 24 settings are sent even
     * when simulcast is being disabled.
     */
    fun setSmallVideoStreamPushConfig(
        smallSteamAvailable: Boolean,
        smallStreamWidth: Int,
        smallStreamHeight: Int
    ) {
        if (checkEngineNotInit("setSmallVideoStreamPushConfig")) return
        val simulcastStreamMode =
            if (smallSteamAvailable) Constants.SimulcastStreamMode.ENABLE_SIMULCAST_STREAM
            else Constants.SimulcastStreamMode.DISABLE_SIMULCAST_STREAM
        val configuration = SimulcastStreamConfig(
            VideoDimensions(
                smallStreamWidth,
                smallStreamHeight
            ),
            800,
            24
        )
        val result = getEngine().setDualStreamMode(simulcastStreamMode, configuration)
        LogHelper.logInfo(
            TAG,
            "setSmallVideoStreamPushConfig smallSteamAvailable:$smallSteamAvailable smallStreamWidth:$smallStreamWidth smallStreamHeight:$smallStreamHeight result : $result"
        )
    }

    /**
     * 获取 uid 对应的视频渲染视图，缓存中没有时创建并绑定到引擎
     */
    fun getVideoViewInfo(
        uid: Int,
        isLocal: Boolean,
        isScreenShare: Boolean,
        chatCallVideo: Boolean = false,
    ): RoomVideoInfo {
        // Returns the cached view when there is one; otherwise it creates a view, binds it to the
        // engine, caches it and returns it.
        LogHelper.logInfo(TAG, "getVideoViewInfo uid:$uid isLocal:$isLocal isScreenShare:$isScreenShare")
        // The cache lookup ignores isLocal, isScreenShare and chatCallVideo, so a cached entry
        // keeps the view type and render mode it was created with.
        return (videoViewCache[uid]?.also {
            LogHelper.logInfo(TAG, "getVideoView from local")
        } ?: run {
            LogHelper.logInfo(TAG, "getVideoView from create uid: $uid")
            // Any old engine binding for this uid is removed first, and the uid is bound again
            // below.
            clearVideo(uid, true, isLocal)
            // chatCallVideo selects a TextureView; otherwise a SurfaceView is created. Both use
            // the application context.
            val videoSurfaceView =
                if (chatCallVideo) TextureView(BaseApplication.getInstance()) else SurfaceView(BaseApplication.getInstance())
            val renderMode =
                if (isScreenShare) VideoCanvas.RENDER_MODE_FIT else VideoCanvas.RENDER_MODE_HIDDEN
            val targetUid = if (isLocal) LOCAL_UID else uid
            val videoCanvas = VideoCanvas(videoSurfaceView, renderMode, targetUid)
            // New entries start with the frame-ready flag false and end time 0 until
            // noticeVideoFrameCompleted and setVideoEndTime update them.
            val isCapture = false
            val endTime = 0
            val videoTriple = Triple(videoCanvas, isCapture, endTime)
            videoViewCache[uid] = videoTriple
            // Binding uses getEngine directly, so this path creates the engine if it does not
            // exist yet.
            if (isLocal) {
                val result = getEngine().setupLocalVideo(videoCanvas)
                LogHelper.logInfo(
                    TAG,
                    "getVideoViewInfo setupLocalVideo uid:${uid}  result = $result"
                )
            } else {
                val result = getEngine().setupRemoteVideo(videoCanvas)
                LogHelper.logInfo(
                    TAG,
                    "getVideoViewInfo setupRemoteVideo uid:$uid result:$result"
                )
            }
            videoTriple
        }).let { videoTriple ->
            val view = videoTriple.first.view
            // The view is detached so the caller can add it to a new container. Removing all views
            // clears every other child of that parent as well.
            if (view.parent != null) {
                val parent = view.parent
                if (parent is ViewGroup) {
                    parent.removeAllViews()
                }
            }
            // Example: a uid in forcedVideoUids whose cached flag is false still reports true.
            val lowCapture = if (forcedVideoUids.contains(uid)) true else videoTriple.second
            RoomVideoInfo(view, lowCapture, videoTriple.third)
        }
    }

    /* 初始化 */
    fun initRtcEngine() {
        // Forces the lazy engine; a failure is only logged, and the next getEngine call tries
        // again.
        try {
            getEngine()
        } catch (e: Exception) {
            LogHelper.logError("CatchUtils", "init rtcEngine failure error = ${e.message}")
        }
    }

    /**
     * Stores the low-scenario audio pair that setAudioConfig(false) applies; call this before
     * initCore so the defaults are not 0.
     */
    fun initConfig(defaultAudioProfile: Int, defaultAudioScenario: Int) {
        LogHelper.logInfo(
            TAG,
            "initConfig defaultAudioProfile:$defaultAudioProfile defaultAudioScenario:$defaultAudioScenario"
        )
        AgoraHelper.defaultAudioProfile = defaultAudioProfile
        AgoraHelper.defaultAudioScenario = defaultAudioScenario
    }

    /**
     * 初始化频道配置并加入频道
     */
    fun initCore(
        roomId: String, uid: Int, uToken: String, isAnchor: Boolean
    ): Boolean {
        // Resets the voice changer state, prepares the main options, joins, then enables media and
        // sets volume and speaker routing; the join result is returned whatever the later steps
        // do.
        LogHelper.logInfo(
            TAG,
            "initCore roomId：$roomId uid：$uid isAnchor：$isAnchor mVideoStandaloneApiAble：${isVideoStandaloneApi()}"
        )
        voiceChangerType = null
        // This returns early if the engine does not exist yet, because the engine is created only
        // inside joinChannel2 below.
        setAudioConfig(false)
        configureDefaultOptions(isAnchor)
        // Failure here is only logged; the setup steps below still run.
        val joinResult = joinChannel2(roomId, uid, uToken)
        LogHelper.logInfo(TAG, "initCore roomId:$roomId joinResult:$joinResult")
        if (isVideoStandaloneApi()) {
            muteAllRemoteVideo(false)
        } else {
            enableVideo2()
        }
        enableAudio2()
        // Both volumes are set to 200 after joining, through direct getEngine calls.
        getEngine().adjustRecordingSignalVolume(200)
        getEngine().adjustPlaybackSignalVolume(200)
        setAudioRoute(true)
        return joinResult
    }

    /* 音效 */
    fun applyMaleVoice() {
        getEngine().setLocalVoicePitch(0.715)
        getEngine().setLocalVoiceFormant(0.095)
        getEngine().setLocalVoiceEqualization(
            Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_31,
            -10
        )
        getEngine().setLocalVoiceEqualization(
            Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_62,
            5
        )
        getEngine().setLocalVoiceEqualization(
            Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_125,
            5
        )
        getEngine().setLocalVoiceEqualization(
            Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_250,
            0
        )
        getEngine().setLocalVoiceEqualization(
            Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_500,
            0
        )
        getEngine().setLocalVoiceEqualization(
            Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_1K,
            -8
        )
        getEngine().setLocalVoiceEqualization(
            Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_2K,
            -10
        )
        getEngine().setLocalVoiceEqualization(
            Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_4K,
            -15
        )
        getEngine().setLocalVoiceEqualization(
            Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_8K,
            -15
        )
        getEngine().setLocalVoiceEqualization(
            Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_16K,
            -15
        )
    }

    fun resetVoiceEffect() {
        // Pitch 1.0, formant 0 and every band at 0 dB undo the three custom voices below;
        // setVoiceChanger calls this before each change so settings do not stack.
        getEngine().setLocalVoicePitch(1.0)
        getEngine().setLocalVoiceFormant(0.0)
        getEngine().setLocalVoiceEqualization(
            Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_31,
            0
        )
        getEngine().setLocalVoiceEqualization(
            Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_62,
            0
        )
        getEngine().setLocalVoiceEqualization(
            Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_125,
            0
        )
        getEngine().setLocalVoiceEqualization(
            Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_250,
            0
        )
        getEngine().setLocalVoiceEqualization(
            Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_500,
            0
        )
        getEngine().setLocalVoiceEqualization(
            Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_1K,
            0
        )
        getEngine().setLocalVoiceEqualization(
            Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_2K,
            0
        )
        getEngine().setLocalVoiceEqualization(
            Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_4K,
            0
        )
        getEngine().setLocalVoiceEqualization(
            Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_8K,
            0
        )
        getEngine().setLocalVoiceEqualization(
            Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_16K,
            0
        )
    }

    fun applyFemaleVoice() {
        /** Sets the pitch of the local speaker's voice. */
        getEngine().setLocalVoicePitch(1.885)
        // Custom voices are built from a pitch, a formant and ten equalizer bands, and have no
        // init check of their own.
        getEngine().setLocalVoiceFormant(-0.275)

        getEngine().setLocalVoiceEqualization(
            Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_31,
            -10
        )
        getEngine().setLocalVoiceEqualization(
            Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_62,
            -4
        )
        getEngine().setLocalVoiceEqualization(
            Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_125,
            -2
        )
        getEngine().setLocalVoiceEqualization(
            Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_250,
            0
        )
        getEngine().setLocalVoiceEqualization(
            Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_500,
            0
        )
        getEngine().setLocalVoiceEqualization(
            Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_1K,
            3
        )
        getEngine().setLocalVoiceEqualization(
            Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_2K,
            3
        )
        getEngine().setLocalVoiceEqualization(
            Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_4K,
            -8
        )
        getEngine().setLocalVoiceEqualization(
            Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_8K,
            -10
        )
        getEngine().setLocalVoiceEqualization(
            Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_16K,
            -15
        )
    }

    fun applyFunVoice() {
        /** Sets the pitch of the local speaker's voice. */
        getEngine().setLocalVoicePitch(1.29)
        // Same band layout as the other voices, with different gains.
        getEngine().setLocalVoiceFormant(0.3)

        getEngine().setLocalVoiceEqualization(
            Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_31,
            -10
        )
        getEngine().setLocalVoiceEqualization(
            Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_62,
            -5
        )
        getEngine().setLocalVoiceEqualization(
            Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_125,
            5
        )
        getEngine().setLocalVoiceEqualization(
            Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_250,
            5
        )
        getEngine().setLocalVoiceEqualization(
            Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_500,
            5
        )
        getEngine().setLocalVoiceEqualization(
            Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_1K,
            5
        )
        getEngine().setLocalVoiceEqualization(
            Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_2K,
            5
        )
        getEngine().setLocalVoiceEqualization(
            Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_4K,
            2
        )
        getEngine().setLocalVoiceEqualization(
            Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_8K,
            -15
        )
        getEngine().setLocalVoiceEqualization(
            Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY.AUDIO_EQUALIZATION_BAND_16K,
            -15
        )
    }

    /**
     * Resets the voice, sets the audio pair, then applies the chosen effect. An unknown type
     * leaves the voice reset but still selects the high audio pair.
     */
    fun setVoiceChanger(type: String?) {
        LogHelper.logInfo(TAG, "setVoiceChanger type $type")
        if (checkEngineNotInit("setAudioChanger")) return
        // Kept so stopScreenShare can restore the matching audio pair after a share ends.
        voiceChangerType = type
        resetVoiceEffect()
        // Any non-empty type, even an unknown one, selects the high pair; null or "" returns to
        // the defaults.
        setAudioConfig(!type.isNullOrEmpty())
        when (type) {
            "female_voice" -> {
                applyFemaleVoice()
            }
            "male_voice" -> {
                applyMaleVoice()
            }
            "youngster" -> {
                // This type uses an engine effect preset instead of custom pitch and equalizer
                // settings.
                getEngine().setAudioEffectPreset(33686272)
            }
            "fun_voice" -> {
                applyFunVoice()
            }
        }
    }

    /**
     * Forwards to listenerHub, which receives the events of the main engine.
     */
    fun setRoomCoreCallback(callback: RtcCallback?) {
        listenerHub.setCallback(callback)
    }

    fun setRoomCoreListener(listener: RoomCoreListener) {
        LogHelper.logInfo(TAG, "setRoomCoreListener")
        listenerHub.setListener(listener)
    }

    /**
     * Both stay 0 until initConfig stores the values from the caller.
     */
    private var defaultAudioProfile = 0
    private var defaultAudioScenario = 0
    /**
     * Set only by setVoiceChanger and cleared by initCore; read by stopScreenShare.
     */
    private var voiceChangerType: String? = null
}
