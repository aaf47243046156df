/*
 * Routes audio and video calls to one of two engine helpers, AgoraHelper or TrtcHelper, depending
 * on the shared currentCoreType field. Most methods switch on that field and do nothing, or return
 * a fixed fallback, when it is null or matches neither type. Teardown and some audio calls go to
 * both helpers whatever the type, and a few room calls go only to AgoraHelper. initCore should run
 * first: it sets the type, clears both helpers, then initializes the chosen one. Per-type setters
 * such as setListener and setCallback only reach an engine once the type is set, so they belong
 * after initCore.
 */
package app.rtc

import app.helper.AppScopeHelper
import app.log.LogHelper
import app.room.video.RoomVideoInfo
import com.solvotec.room.type.RtcType

object RtcHelper {
    @JvmField
    var currentCoreType: RtcType? = null
    const val TAG = "RtcHelper"

    /**
     * The type string goes unchanged to whichever helper is active.
     */
    fun setAudioChanger(type: String?) {
        LogHelper.logInfo(TAG, "setAudioChanger type:$type")
        when (currentCoreType) {
            RtcType.AGORA -> {
                AgoraHelper.setVoiceChanger(type)
            }
            RtcType.TRTC -> {
                TrtcHelper.setVoiceChanger(type)
            }
            else -> {}
        }
    }

    /**
     * Only TRTC acts here, through TrtcHelper.startRemoteViewIfReady for the given uid. AGORA and
     * null do nothing.
     */
    fun stopVideoOfUid(uid: Int) {
        when (currentCoreType) {
            RtcType.TRTC -> {
                TrtcHelper.startRemoteViewIfReady(uid)
            }
            else -> {}
        }
    }

    /**
     * Starts screen sharing on the active helper and returns that helper's result. TRTC does not
     * receive currentVideoSize. With no engine it returns false and starts nothing.
     */
    fun canPublish(isVideo: Boolean, isAudio: Boolean, currentVideoSize: Int): Boolean {
        return when (currentCoreType) {
            RtcType.AGORA -> {
                AgoraHelper.startScreenShare(isVideo, isAudio, currentVideoSize)
            }
            RtcType.TRTC -> {
                TrtcHelper.startScreenShare(isVideo, isAudio)
            }
            else -> {
                false
            }
        }
    }

    fun stopMedia() {
        when (currentCoreType) {
            RtcType.AGORA -> {
                AgoraHelper.stopScreenShare()
            }
            RtcType.TRTC -> {
                TrtcHelper.stopScreenShare()
            }
            else -> {}
        }
    }

    fun switchCamera() {
        LogHelper.logInfo(TAG, "switchCamera")
        when (currentCoreType) {
            RtcType.AGORA -> {
                AgoraHelper.switchCamera2()
            }
            RtcType.TRTC -> {
                TrtcHelper.switchCamera()
            }
            else -> {}
        }
    }

    /**
     * AGORA receives both flags. TRTC receives only muteMic, so muteScreenAudio has no effect
     * under TRTC.
     */
    fun muteLocal(muteMic: Boolean, muteScreenAudio: Boolean) {
        when (currentCoreType) {
            RtcType.AGORA -> {
                AgoraHelper.updateAudioStream(muteMic, muteScreenAudio)
            }
            RtcType.TRTC -> {
                TrtcHelper.setMuted(muteMic)
            }
            else -> {}
        }
    }

    fun updateLocalAudio(open: Boolean) {
        LogHelper.logInfo(TAG, "updateLocalAudio open = $open")
        when (currentCoreType) {
            RtcType.AGORA -> {
                AgoraHelper.enableLocalAudio2(open)
            }
            RtcType.TRTC -> {
                TrtcHelper.updateLocalAudio(open)
            }
            else -> {}
        }
    }

    fun updateLocalVideo(open: Boolean) {
        LogHelper.logInfo(TAG, "updateLocalVideo open = $open")
        when (currentCoreType) {
            RtcType.AGORA -> {
                AgoraHelper.enableLocalVideo2(open)
            }
            RtcType.TRTC -> {
                TrtcHelper.updateLocalVideo(open)
            }
            else -> {}
        }
    }

    /**
     * Only AGORA applies the volume; the TRTC branch is empty.
     */
    fun setPlaybackVolume(volume: Int) {
        when (currentCoreType) {
            RtcType.AGORA -> {
                AgoraHelper.updateScreenAudioVolume(volume)
            }
            RtcType.TRTC -> {
            }
            else -> {}
        }
    }

    /**
     * Only AGORA updates the capture config; under TRTC these values are dropped.
     */
    fun updateVideoParams(isVideo: Boolean, isAudio: Boolean, currentVideoSize: Int) {
        when (currentCoreType) {
            RtcType.AGORA -> {
                AgoraHelper.updateScreenCaptureConfig(isVideo, isAudio, currentVideoSize)
            }
            RtcType.TRTC -> {
            }
            else -> {}
        }
    }

    fun updateVideoEncodeConfig(size: Int) {
        // The safe call logs "null" for the type when no engine is set.
        LogHelper.logInfo(TAG, "updateVideoEncodeConfig coreType = ${currentCoreType?.name} size = $size")
        when (currentCoreType) {
            RtcType.AGORA -> {
                AgoraHelper.updateVideoEncodeConfigByVideoSize(size)
            }
            RtcType.TRTC -> {
                TrtcHelper.updateVideoEncodeConfig(size)
            }
            else -> {}
        }
    }

    /**
     * Under TRTC only muteCamera is used, and muteScreen is ignored.
     */
    fun muteVideo(muteCamera: Boolean, muteScreen: Boolean) {
        when (currentCoreType) {
            RtcType.AGORA -> {
                AgoraHelper.updateVideoStream(muteCamera, muteScreen)
            }
            RtcType.TRTC -> {
                TrtcHelper.setVideoMuted(muteCamera)
            }
            else -> {}
        }
    }

    /**
     * The resolution only reaches AGORA; TRTC and null ignore it.
     */
    fun setVideoResolution(width: Int, height: Int) {
        when (currentCoreType) {
            RtcType.AGORA -> {
                AgoraHelper.updateVideoEncodeConfig(width, height)
            }
            RtcType.TRTC -> {
            }
            else -> {}
        }
    }

    /**
     * Clears both helpers regardless of currentCoreType, so views left by an engine used before a
     * switch are removed too.
     */
    fun clearAllVideo() {
        LogHelper.logInfo(TAG, "clearAllVideo")
        AgoraHelper.clearAllVideo()
        TrtcHelper.clearAllVideo()
    }

    fun clearListener() {
        LogHelper.logInfo(TAG, "clearListener")
        AgoraHelper.clearListener()
        TrtcHelper.clearListener()
    }

    /**
     * Passes the same uid and local flag to both helpers, whatever the active type.
     */
    fun clearVideo(uid: Int, isLocal: Boolean) {
        LogHelper.logInfo(TAG, "clearVideo uid = $uid ")
        AgoraHelper.clearVideo(uid, local = isLocal)
        TrtcHelper.clearVideo(uid, isLocal)
    }

    /**
     * The result is null when no engine type is set, so callers must handle null. TRTC does not
     * receive chatCallVideo.
     */
    fun getVideoView(uid: Int, isLocal: Boolean, isScreenShare: Boolean = false, chatCallVideo: Boolean = false): RoomVideoInfo? {
        LogHelper.logInfo(TAG, "getVideoView coreType = ${currentCoreType?.name}  uid = $uid")
        return when (currentCoreType) {
            RtcType.AGORA -> {
                AgoraHelper.getVideoViewInfo(uid, isLocal, isScreenShare, chatCallVideo)
            }
            RtcType.TRTC -> {
                TrtcHelper.getVideoViewInfo(uid, isLocal, isScreenShare)
            }
            else -> {
                null
            }
        }
    }

    /**
     * Always configures AgoraHelper, even while currentCoreType is TRTC.
     */
    fun setAudioProfileAndScenario(agoraAudioProfileDefault: Int, agoraAudioScenarioDefault: Int) {
        AgoraHelper.initConfig(agoraAudioProfileDefault, agoraAudioScenarioDefault)
    }


    /**
     * Returns AgoraHelper.initCore's result for AGORA, and null for TRTC or any other type. A null
     * result therefore does not mean failure.
     */
    fun initCore(coreType: RtcType, roomId: String, uid: Int, uToken: String, isAnchor: Boolean): Boolean? {
        LogHelper.logInfo(TAG, "initCore coreType = ${coreType.name} roomId = $roomId uid = $uid uToken *** isAnchor = $isAnchor")

        // The type is set before the teardown below. The teardown calls reach both helpers anyway,
        // but the when that follows depends on this value.
        currentCoreType = coreType


        // Leaving the room and clearing listeners and video on both helpers keeps the previous
        // engine from staying in a room after a switch, for example from AGORA to TRTC. Because
        // listeners are cleared here, setListener must be called after initCore.
        leaveRoom()
        clearListener()
        clearAllVideo()

        // Switches on the value just assigned, which always equals coreType.
        return when (currentCoreType) {
            RtcType.AGORA -> {
                AgoraHelper.initCore(roomId, uid, uToken, isAnchor)
            }
            RtcType.TRTC -> {
                TrtcHelper.initCore(roomId, uid, uToken, isAnchor)
                null
            }
            else -> {
                null
            }
        }
    }

    /**
     * Initialization runs inside the block handed to AppScopeHelper.launch rather than directly in
     * this call. It only targets AgoraHelper.
     */
    fun initEngine() {
        AppScopeHelper.launch {
            AgoraHelper.initRtcEngine()
        }
    }

    /**
     * Returns the active helper's front-camera state, or false when no engine is set.
     */
    fun isJoined(): Boolean {
        when (currentCoreType) {
            RtcType.AGORA -> {
                return AgoraHelper.isFrontCamera()
            }
            RtcType.TRTC -> {
                return TrtcHelper.isFrontCamera()
            }
            else -> {}
        }
        return false
    }

    /**
     * Returns the active helper's speaker state (isSpeakerphoneEnabled or isInSpeakerMode), or
     * true when no engine is set.
     */
    fun isEngineIdle(): Boolean {
        when (currentCoreType) {
            RtcType.AGORA -> {
                return AgoraHelper.isSpeakerphoneEnabled()
            }
            RtcType.TRTC -> {
                return TrtcHelper.isInSpeakerMode()
            }
            else -> {}
        }
        return true
    }

    /**
     * Goes only to AgoraHelper, whatever currentCoreType is.
     */
    fun joinRoom(targetRoomId: String, uid: Int, token: String) {
        AgoraHelper.joinChannelEx2(targetRoomId, uid, token)
    }

    fun unsubscribeUser(targetRoomId: String, uid: Int) {
        AgoraHelper.leaveChannelEx2(targetRoomId, uid)
    }

    /**
     * Both helpers are told to leave, so it is fine to call whichever engine is active.
     */
    fun leaveRoom() {
        LogHelper.logInfo(TAG, "leaveRoom")
        AgoraHelper.leaveChannel2()
        TrtcHelper.leaveRoom()
    }

    /**
     * Applies the same remote-audio mute to both helpers.
     */
    fun muteAudio(isMute: Boolean) {
        AgoraHelper.muteAllRemoteAudio(isMute)
        TrtcHelper.muteAllRemoteAudio(isMute)
    }

    fun setLocalMute(isMute: Boolean) {
        AgoraHelper.muteLocalAudio(isMute)
        TrtcHelper.muteLocalAudio(isMute)
    }

    /**
     * Per-user remote muting exists only through AgoraHelper; the type is not checked.
     */
    fun muteRemoteAudio(uid: Int, isMute: Boolean) {
        AgoraHelper.muteRemoteVoiceStream(uid, isMute)
    }

    /**
     * Also Agora-only, and scoped to the given roomId and uid.
     */
    fun setRemoteMute(roomId: String, uid: Int, targetUid: Int, isMute: Boolean) {
        AgoraHelper.muteRemoteVoiceStreamEx(roomId, uid, targetUid, isMute)
    }

    /**
     * Both helpers are notified for the uid regardless of type.
     */
    fun noticeVideoFrameCompleted(uid: Int) {
        LogHelper.logInfo(TAG, "noticeVideoFrameCompleted uid = $uid")
        AgoraHelper.noticeVideoFrameCompleted(uid)
        TrtcHelper.noticeVideoFrameCompleted(uid)
    }

    /**
     * The end time goes only to the active helper.
     */
    fun refreshMosaicEndTime(uid: Int, endTime: Int) {
        LogHelper.logInfo(TAG, "refreshMosaicEndTime uid = $uid endTime = $endTime ")
        when (currentCoreType) {
            RtcType.AGORA -> {
                AgoraHelper.setVideoEndTime(uid, endTime)
            }
            RtcType.TRTC -> {
                TrtcHelper.setVideoEndTime(uid, endTime)
            }
            else -> {}
        }
    }

    /**
     * Only AGORA refreshes the render mode; TRTC ignores the call.
     */
    fun setVideoSource(uid: Int, isLocal: Boolean, isScreenSharing: Boolean) {
        when (currentCoreType) {
            RtcType.AGORA -> {
                AgoraHelper.refreshRenderMode(uid, isLocal, isScreenSharing)
            }
            RtcType.TRTC -> {
            }
            else -> {}
        }
    }

    fun setSpeakerphone(speaker: Boolean) {
        when (currentCoreType) {
            RtcType.AGORA -> {
                AgoraHelper.setAudioRoute(speaker)
            }
            RtcType.TRTC -> {
                TrtcHelper.setAudioRoute(speaker)
            }
            else -> {}
        }
    }

    /**
     * The listener only reaches the helper for the current type, so it must be set after initCore
     * has chosen the type and cleared the old listeners.
     */
    fun setListener(listener: RoomCoreListener) {
        LogHelper.logInfo(TAG, "setListener")
        when (currentCoreType) {
            RtcType.AGORA -> {
                AgoraHelper.setRoomCoreListener(listener)
            }
            RtcType.TRTC -> {
                TrtcHelper.setRoomCoreListener(listener)
            }
            else -> {}
        }
    }

    fun setBigVideo(uid: Int, bigVideo: Boolean) {
        when (currentCoreType) {
            RtcType.AGORA -> {
                AgoraHelper.setRemoteVideoStreamSubType(uid, bigVideo)
            }
            RtcType.TRTC -> {
            }
            else -> {}
        }
    }

    /**
     * Under TRTC the same flag also sets the system volume type, after the role is set.
     */
    fun setRole(isAnchor: Boolean) {
        LogHelper.logInfo(TAG, "setRole coreType  = ${currentCoreType?.name} isAnchor = $isAnchor")
        when (currentCoreType) {
            RtcType.AGORA -> {
                AgoraHelper.updateClientRole(isAnchor)
            }
            RtcType.TRTC -> {
                TrtcHelper.setRole(isAnchor)
                TrtcHelper.setSystemVolumeType(isAnchor)
            }
            else -> {}
        }
    }

    /**
     * AGORA stores the callback as its room core callback, and TRTC stores it as its error
     * callback. A null value is passed through unchanged.
     */
    fun setCallback(callback: RtcCallback?) {
        when (currentCoreType) {
            RtcType.AGORA -> {
                AgoraHelper.setRoomCoreCallback(callback)
            }
            RtcType.TRTC -> {
                TrtcHelper.setErrorCallback(callback)
            }
            else -> {}
        }
    }

    /**
     * The small-stream settings only reach AGORA.
     */
    fun setSmallStreamConfig(smallSteamAvailable: Boolean, smallStreamWidth: Int, smallStreamHeight: Int) {
        when (currentCoreType) {
            RtcType.AGORA -> {
                AgoraHelper.setSmallVideoStreamPushConfig(smallSteamAvailable, smallStreamWidth, smallStreamHeight)
            }
            RtcType.TRTC -> {
            }
            else -> {}
        }
    }
}
