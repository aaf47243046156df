/*
 * Turns the current call info into one RTC state, applies only what changed to the engine through
 * RtcHelper, and relays engine callbacks to a VideoEventListener. updateCallState derives publish
 * resolutions from the open-camera count and picks the full-screen members with getVideoMembers.
 * It then builds per-user big/small stream subscriptions and passes the state to onRtcStateChange,
 * which compares it against the last applied state. initCallInfo must run first: it starts the
 * engine, creates the speaking set and registers the engine callback; reset clears both. Speaking
 * events are collected by the callback and dispatched only when handleSpeaking is called.
 */
package app.chat.rtc

import app.chat.call.CallRole
import app.log.LogHelper
import app.rtc.RoomCoreListener
import app.rtc.RtcHelper
import chat.call.core.VideoEventListener
import chat.call.core.VideoFrameEvent
import com.solvotec.commonbase.dao.resp.ChatCallInfo
import com.solvotec.commonbase.dao.resp.ChatCallMemberInfo
import com.solvotec.room.type.RtcType

/**
 * The listener receives FirstVideoFrame events as they arrive and Speaking events when
 * handleSpeaking drains them.
 */
class ChatCallRtcStateManage(val listener: VideoEventListener) {

    /**
     * The state last pushed to the engine; while it is null, the next onRtcStateChange applies
     * role, camera and mike unconditionally.
     */
    private var state: ChatCallRtcState? = null
    /**
     * Filled by the engine's speaking callback and drained by handleSpeaking; it is null before
     * initCallInfo and after reset, so both become no-ops. As a copy-on-write set, its iteration
     * works on a snapshot that concurrent adds do not disturb.
     */
    private var speakingUids: java.util.concurrent.CopyOnWriteArraySet<Int>? = null

    companion object {
        const val TAG = "ChatCallRtcStateManage"
    }

    /**
     * 调整音频模式
     */
    fun setAudioEnabled(targetStatus: Boolean) = RtcHelper.setSpeakerphone(
        targetStatus,
    )

    /**
     * 清理 rtc 所有视图
     */
    fun clearAllVideo() {
        LogHelper.logInfo(TAG, "clearAllVideo")
        RtcHelper.clearAllVideo()
    }


    /**
     * Build the remote video subscription configs; a single full-screen remote
     * member is subscribed with the big stream.
     */
    fun buildRemoteVideoConfigs(
        callInfo: ChatCallInfo,
        fullScreenShowVideoMemberList: List<ChatCallMemberInfo>,
    ): List<ChatCallRtcRemoteVideoConfig> {
        // A full-screen member exists only when exactly one member is shown; with zero or several
        // shown, no one is guaranteed the big stream.
        val fullScreenMember = if (fullScreenShowVideoMemberList.size == 1) {
            fullScreenShowVideoMemberList.first()
        } else {
            null
        }

        // Remote cameras only, with self filtered out; this is null when openCameraList is null.
        val externalVideoMemberList = callInfo.openCameraList?.filter {
            it.identity != callInfo.selfInfo.identity
        }

        val remoteConfigList = arrayListOf<ChatCallRtcRemoteVideoConfig>()

        // Self is never subscribed, so a full-screen self adds no entry here.
        if (fullScreenMember != null &&
            fullScreenMember.identity != callInfo.selfInfo.identity
        ) {
            remoteConfigList.add(
                ChatCallRtcRemoteVideoConfig(
                    rtcUid = fullScreenMember.rtcUid,
                    big = true,
                )
            )
        }

        externalVideoMemberList?.forEachIndexed { index, member ->
            if (member.identity == callInfo.selfInfo.identity ||
                member.identity == fullScreenMember?.identity
            ) {
                // Skips the full-screen member, which was already added above with big = true.
                return@forEachIndexed
            }

            // With no full-screen member, every remote gets the big stream when there are fewer
            // than 3; with exactly 3, only the third does. For example, remotes A, B and C give A
            // small, B small and C big. With a full-screen member, all the others get small.
            val isSmallBigStream =
                fullScreenMember == null &&
                        (externalVideoMemberList.size < 3 ||
                                (externalVideoMemberList.size == 3 && index == 2))

            remoteConfigList.add(
                ChatCallRtcRemoteVideoConfig(
                    rtcUid = member.rtcUid,
                    big = isSmallBigStream,
                )
            )
        }

        // The full-screen member comes first, followed by the other remotes in openCameraList
        // order.
        return remoteConfigList
    }

    /**
     * 根据[CallRole] 获取对应的在全屏显示视频流的用户
     *
     * @param callInfo ChatCallInfo
     * @param fullScreenMemberShowMode CallRole
     * @return List<ChatCallMemberInfo>
     */
    fun getVideoMembers(
        callInfo: ChatCallInfo,
        fullScreenMemberShowMode: CallRole?
    ): List<ChatCallMemberInfo> {
        val memberList = arrayListOf<ChatCallMemberInfo>()
        when (fullScreenMemberShowMode) {
            // If openCameraList is null or empty, the fallback is self.
            null -> {
                // 默认全屏显示最后一个打开摄像头的用户
                memberList.add(
                    callInfo.openCameraList?.let { list -> list.lastOrNull() } ?: callInfo.selfInfo
                )
            }
            is CallRole.CallMemberRole -> {
                // The fallback chain is: the requested user if their camera is open, else the
                // first remote camera, else the last camera in the list, else self.
                memberList.add(
                    callInfo.openCameraList?.firstOrNull { item -> item.identity == fullScreenMemberShowMode.userId }
                        ?: callInfo.openCameraList?.firstOrNull { item -> item.identity != callInfo.selfInfo.identity }
                        ?: callInfo.openCameraList?.let { list -> list.lastOrNull() }
                        ?: callInfo.selfInfo
                )
            }
            is CallRole.AllMembers, is CallRole.CallGroupRole, is CallRole.MultiMode, is CallRole.CallHostRole -> {
                // Every open-camera member is included; a null list leaves the result empty.
                callInfo.openCameraList?.forEach { item ->
                    memberList.add(item)
                }
            }
            // The self layout shows one's own video full screen.
            is CallRole.SelfRole -> memberList.add(callInfo.selfInfo)
        }
        // The final filter can return an empty list, for example when the fallback is self with
        // the camera off. buildRemoteVideoConfigs then sees no full-screen member.
        return memberList.filter { item ->
            item.isVideoOpen()
        }
    }

    /**
     * 分发当前正在说话的用户列表
     *
     */
    fun handleSpeaking() {
        try {
            // Does nothing before initCallInfo or after reset. Each uid is sent once, then removed
            // from the set so the next call reports only new speakers.
            speakingUids?.takeIf {
                it.isNotEmpty()
            }?.let { set ->
                set.toList()
            }?.run {
                forEach {
                    listener.onVideoEvent(VideoFrameEvent.Speaking(it))
                }
                speakingUids?.removeAll(this)
            }
        } catch (e: Exception) {
            // Exceptions thrown by the listener or the set are logged and swallowed.
            LogHelper.logError("CatchUtils", "ChatCallRtcStateManage-handleSpeaking failure error = ${e.message}")
        }
    }

    /**
     * 初始化 rtc 设置
     * @param callInfo ChatCallInfo 当前通话信息
     */
    fun initCallInfo(callInfo: ChatCallInfo, selfRtcToken: String) {
        LogHelper.logInfo(TAG, "initCallInfo")
        // An unrecognised supportSdk returns early, so no engine, speaking set or callback is set
        // up.
        val rtcType = when (callInfo.supportSdk) {
            RtcType.TRTC.type -> RtcType.TRTC
            RtcType.AGORA.type -> RtcType.AGORA
            else -> null
        }
        if (rtcType == null) return
        // 需要保证 初始化引擎 -> 进入房间-> 设置用户角色
        RtcHelper.initCore(
            rtcType,
            callInfo.roomId,
            callInfo.selfInfo.rtcUid,
            selfRtcToken,
            callInfo.selfInfo.isInteracting(),
        )

        // A fresh set each time drops speakers left over from an earlier session.
        this.speakingUids = java.util.concurrent.CopyOnWriteArraySet<Int>()
        if (RtcHelper.isJoined().not()) {
            LogHelper.logInfo(TAG, "initCallInfo reset camera")
            RtcHelper.switchCamera()
        }
        // Turns the speakerphone on through setAudioEnabled.
        setAudioEnabled(true)
        // Pushes the initial publish state with the default layout (null mode), before the
        // callback is registered.
        updateCallState(callInfo)
        // First video frames are forwarded at once, while speaking uids are only recorded until
        // handleSpeaking polls them.
        RtcHelper.setListener(object : RoomCoreListener {
            override fun onFirstVideoFrame(uid: Int) {
                super.onFirstVideoFrame(uid)
                listener.onVideoEvent(VideoFrameEvent.FirstVideoFrame(uid))
            }

            override fun onUserSpeaking(uid: Int, userSpeaking: Boolean) {
                super.onUserSpeaking(uid, userSpeaking)
                speakingUids?.add(uid.toInt())
            }
        })
    }

    /**
     * 判断当前引擎是否已经初始化和结束
     * @return Boolean
     */
    fun isEngineReady() = RtcHelper.isEngineIdle()

    /**
     * 重置rtc
     */
    fun reset() {
        LogHelper.logInfo(TAG, "reset")
        // Clearing the listener first stops further adds to the set; the null state makes the next
        // onRtcStateChange reapply role, camera and mike.
        RtcHelper.clearListener()
        speakingUids = null
        state = null
    }

    /**
     *  更新rtc相关状态
     *
     * @param newState ChatCallRtcState
     */
    fun onRtcStateChange(
        newState: ChatCallRtcState,
    ) {
        LogHelper.logInfo(TAG, "rtcStateChange old: ${state}, new: ${newState}")
        // Role, camera and mike are pushed on the first call after a null state, and afterwards
        // only when they change.
        if (state == null || state?.anchor != newState.anchor) {
            RtcHelper.setRole(newState.anchor)
        }
        if (state == null || state?.cameraOpen != newState.cameraOpen) {
            RtcHelper.updateLocalVideo(newState.cameraOpen)
            RtcHelper.muteVideo(newState.cameraOpen.not(), true)
        }
        if (state == null || state?.mikeOpen != newState.mikeOpen) {
            RtcHelper.updateLocalAudio(newState.mikeOpen)
            RtcHelper.muteLocal(newState.mikeOpen.not(), true)
        }

        // The comparison uses state?.bigVideoConfig, so a null state with a null new config pushes
        // nothing. A null config sends a resolution of 0x0.
        if (state?.bigVideoConfig != newState.bigVideoConfig) {
            RtcHelper.setVideoResolution(
                newState.bigVideoConfig?.width ?: 0,
                newState.bigVideoConfig?.height ?: 0,
            )
        }

        // The small stream is enabled exactly when a small config exists; otherwise it is disabled
        // with 0x0.
        if (state?.smallVideoConfig != newState.smallVideoConfig) {
            RtcHelper.setSmallStreamConfig(
                newState.smallVideoConfig != null,
                newState.smallVideoConfig?.width ?: 0,
                newState.smallVideoConfig?.height ?: 0,
            )
        }
        // Lists of data classes compare by content. On any change, every entry is reapplied; uids
        // that drop out of the list get no call here.
        if (state?.remoteVideoSubConfigList != newState.remoteVideoSubConfigList) {
            newState.remoteVideoSubConfigList?.forEach {
                RtcHelper.setBigVideo(it.rtcUid, it.big)
            }
        }
        // Stored only after all pushes, so the next call compares against what was applied.
        state = newState
    }

    /**
     * 切换前后摄像头
     */
    fun stopCamera() {
        RtcHelper.switchCamera()
    }

    /**
     * Update the local RTC publish state and the remote video subscriptions.
     */
    fun updateCallState(
        callInfo: ChatCallInfo,
        fullScreenMemberShowMode: CallRole? = null,
    ) {
        val openCameraCount = callInfo.openCameraCount

        // With self video on, 1 camera gives 1280x1980 and 2 or more give 720x1080; with self
        // video off, there is no big config.
        val bigConfig = if (callInfo.selfInfo.isVideoOpen()) {
            ChatCallRtcVideoConfig(
                width = if (openCameraCount > 1) 720 else 1280,
                height = if (openCameraCount > 1) 1080 else 1980,
            )
        } else {
            null
        }

        // The small stream size depends on the camera count: 1–2 gives 240x420, 3–4 gives 480x850,
        // 5 gives 420x640 and 6–8 gives 360x480. Counts above 8 give null, which disables the
        // small stream.
        val smallConfig = if (callInfo.selfInfo.isVideoOpen() && openCameraCount >= 1) {
            when (openCameraCount) {
                in 1..2 -> ChatCallRtcVideoConfig(width = 240, height = 420)
                in 3..4 -> ChatCallRtcVideoConfig(width = 480, height = 850)
                5 -> ChatCallRtcVideoConfig(width = 420, height = 640)
                in 6..8 -> ChatCallRtcVideoConfig(width = 360, height = 480)
                else -> null
            }
        } else {
            null
        }

        // The default null mode shows the last open-camera member full screen.
        val remoteShowMemberList = getVideoMembers(callInfo, fullScreenMemberShowMode)

        onRtcStateChange(
            ChatCallRtcState(
                anchor = callInfo.selfInfo.isInteracting(),
                mikeOpen = callInfo.selfInfo.isMikeEnabled(),
                cameraOpen = callInfo.selfInfo.isVideoOpen(),
                bigVideoConfig = bigConfig,
                smallVideoConfig = smallConfig,
                remoteVideoSubConfigList = buildRemoteVideoConfigs(
                    callInfo = callInfo,
                    fullScreenShowVideoMemberList = remoteShowMemberList,
                ),
            )
        )
    }
}
