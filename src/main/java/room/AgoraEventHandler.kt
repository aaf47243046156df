/*
 * Receives Agora RTC engine events, logs most of them under the shared tag, and forwards a few to
 * the upper layer. A RoomCoreListener gets join success, first-video-frame and speaking notices.
 * It is set with setListener and dropped with clearListener, and events that arrive while it is
 * null are only logged. An RtcCallback is held through a SoftReference and fired on two local
 * video error codes. Remote video decoding and stopping also add and remove the uid through
 * AgoraHelper, and local audio and video state codes update two private activity flags.
 */
package room

import app.log.LogHelper
import app.rtc.AgoraHelper
import app.rtc.RoomCoreListener
import app.rtc.RtcCallback
import io.agora.rtc2.ClientRoleOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.Constants.VideoSourceType
import io.agora.rtc2.IRtcEngineEventHandler
import java.lang.ref.SoftReference

/**
 * des : Agora事件入口 回调给上层
 */
class AgoraEventHandler : IRtcEngineEventHandler() {
    /**
     * Receives the forwarded events and is held strongly until clearListener. While it is null,
     * events are only logged.
     */
    private var listener: RoomCoreListener? = null
    /**
     * The SoftReference lets the garbage collector clear the callback under memory pressure. Every
     * use goes through get(), and a null result skips the call.
     */
    private var callback: SoftReference<RtcCallback?>? = null

    /**
     * After this call events are still logged but no longer forwarded. setListener replaces any
     * earlier listener.
     */
    fun clearListener() {
        listener = null
    }

    fun setListener(listener: RoomCoreListener) {
        this.listener = listener
    }

    /**
     * Each call wraps the value in a new SoftReference. Passing null leaves a reference whose
     * get() returns null, so onEvent is not fired.
     */
    fun setCallback(callback: RtcCallback?) {
        this.callback = SoftReference(callback)
    }

    /**
     * Set by the local video and audio state callbacks. Only state codes 1 and 2 make them true,
     * and any other code clears them.
     */
    private var localVideoActive = false
    private var localAudioActive = false

    override fun onAudioPublishStateChanged(
        channel: String?,
        oldState: Int,
        newState: Int,
        elapseSinceLastState: Int
    ) {
        LogHelper.instance.logInfo(
            tag,
            "onAudioPublishStateChanged  channel $channel oldState $oldState newState $newState"
        )
    }

    override fun onAudioRouteChanged(routing: Int) {
        super.onAudioRouteChanged(routing)
        LogHelper.instance.logInfo(tag, "onAudioRouteChanged routing $routing")
    }

    override fun onAudioVolumeIndication(
        speakers: Array<AudioVolumeInfo?>?, totalVolume: Int
    ) {
        // A null array is ignored.
        if (speakers != null) {
            for (speaker in speakers) {
                // Only speakers with volume above 0 are forwarded, and the flag is true only when
                // vad equals 1. Example: volume 30 with vad 0 gives onUserSpeaking(uid, false),
                // while volume 0 gives no call at all.
                if (speaker!!.volume > 0) {
                    // vad 为 1 表示本地用户正在说话
                    listener?.onUserSpeaking(
                        speaker.uid,
                        speaker.vad == 1
                    )
                }
            }
        }
    }

    override fun onClientRoleChangeFailed(reason: Int, currentRole: Int) {
        super.onClientRoleChangeFailed(reason, currentRole)
        LogHelper.instance.logInfo(tag, "onClientRoleChangeFailed reason = $reason currentRole = $currentRole")
    }

    override fun onClientRoleChanged(oldRole: Int, newRole: Int, newRoleOptions: ClientRoleOptions?) {
        super.onClientRoleChanged(oldRole, newRole, newRoleOptions)
        LogHelper.instance.logInfo(tag, "onClientRoleChanged oldRole = $oldRole   newRole =  $newRole")
    }

    /**
     * Turns the state and reason codes into Chinese text for a single log line and forwards
     * nothing. Example: state CONNECTED with reason JOIN_SUCCESS logs 网络已连接 and 成功加入频道. A state
     * outside the five listed stays 未知.
     */
    override fun onConnectionStateChanged(state: Int, reason: Int) {
        super.onConnectionStateChanged(state, reason)
        var stateCode = "未知"
        // Starts as the connecting text because the CONNECTING branch leaves it unchanged. Reasons
        // that are not listed fall to else and become 未知.
        var reasonCode = "建立网络连接中"
        when (state) {
            Constants.CONNECTION_STATE_DISCONNECTED -> stateCode = "网络连接断开"
            Constants.CONNECTION_STATE_CONNECTING -> stateCode = "建立网络连接中"
            Constants.CONNECTION_STATE_CONNECTED -> stateCode = "网络已连接"
            Constants.CONNECTION_STATE_RECONNECTING -> stateCode = "重新建立网络连接中"
            Constants.CONNECTION_STATE_FAILED -> stateCode = "网络连接失败"
        }
        when (reason) {
            Constants.CONNECTION_CHANGED_CONNECTING -> {}
            Constants.CONNECTION_CHANGED_JOIN_SUCCESS -> reasonCode = "成功加入频道"
            Constants.CONNECTION_CHANGED_INTERRUPTED -> reasonCode = "网络连接中断"
            Constants.CONNECTION_CHANGED_BANNED_BY_SERVER -> reasonCode = "网络连接被服务器禁止。可能服务端踢人场景时会报这个错."
            Constants.CONNECTION_CHANGED_JOIN_FAILED -> reasonCode = "加入频道失败"
            Constants.CONNECTION_CHANGED_LEAVE_CHANNEL -> reasonCode = "离开频道"
            Constants.CONNECTION_CHANGED_INVALID_APP_ID -> reasonCode = "不是有效的 APP ID。请更换有效的 APP ID 重新加入频道"
            Constants.CONNECTION_CHANGED_INVALID_CHANNEL_NAME -> reasonCode = "不是有效的 不是有效的频道名。请更换有效的频道名重新加入频道 ID。请更换有效的 APP ID 重新加入频道"
            Constants.CONNECTION_CHANGED_INVALID_TOKEN -> reasonCode = "生成的 Token 无效"
            Constants.CONNECTION_CHANGED_TOKEN_EXPIRED -> reasonCode = "当前使用的 Token 过期，不再有效，需要重新在你的服务端申请生成 Token"
            Constants.CONNECTION_CHANGED_REJECTED_BY_SERVER -> reasonCode = "此用户被服务器禁止。"
            Constants.CONNECTION_CHANGED_SETTING_PROXY_SERVER -> reasonCode = "由于设置了代理服务器，SDK 尝试重连。"
            Constants.CONNECTION_CHANGED_RENEW_TOKEN -> reasonCode = "更新 Token 引起网络连接状态改变"
            Constants.CONNECTION_CHANGED_CLIENT_IP_ADDRESS_CHANGED -> reasonCode = "客户端 IP 地址变更，可能是由于网络类型，或网络运营商的 IP 或端口发生改变引起"
            Constants.CONNECTION_CHANGED_KEEP_ALIVE_TIMEOUT -> reasonCode = "SDK 和服务器连接保活超时，进入自动重连状态"
            else -> reasonCode = "未知"
        }
        LogHelper.instance.logInfo(tag, "onConnectionStateChanged 当前的网络连接状态 $stateCode 引起网络状态变化的原因 $reasonCode")
    }

    override fun onError(err: Int) {
        // Logged at error level before the base handler runs. Nothing is forwarded.
        LogHelper.instance.logError(tag, "onError = $err")
        super.onError(err)
    }

    override fun onFirstLocalVideoFrame(
        source: VideoSourceType?, width: Int, height: Int, elapsed: Int
    ) {
        super.onFirstLocalVideoFrame(source, width, height, elapsed)
        LogHelper.instance.logInfo(tag, "onFirstLocalVideoFrame")
        // The local first frame is reported to the listener with uid 0.
        listener?.onFirstVideoFrame(0)
    }

    override fun onFirstLocalVideoFramePublished(source: VideoSourceType?, elapsed: Int) {
        LogHelper.instance.logInfo(
            tag,
            "onFirstLocalVideoFramePublished source " + source?.value + " "
                    + "elapsed = " + elapsed + " "
        )
    }

    override fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {
        super.onFirstRemoteVideoFrame(uid, width, height, elapsed)
        LogHelper.instance.logInfo(
            tag,
            "onFirstRemoteVideoFrame uid = $uid    width = $width    height = $height    " +
                    "elapsed = $elapsed"
        )
        // For the same remote uid, onFirstVideoFrame can also come from onRemoteVideoStateChanged
        // each time decoding starts, so the listener must cope with repeats.
        listener?.onFirstVideoFrame(uid)
    }

    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        // This is the only place the listener's join state is set, and it always passes true.
        // onLeaveChannel and onRejoinChannelSuccess only log.
        listener?.onJoinStateChanged(true)
        LogHelper.instance.logInfo(
            tag,
            "onJoinChannelSuccess channel = $channel   uid = $uid      elapsed = $elapsed"
        )
    }

    override fun onLeaveChannel(stats: RtcStats?) {
        LogHelper.instance.logInfo(tag, "onLeaveChannel")
    }

    override fun onLocalAudioStateChanged(localAudioState: Int, error: Int) {
        // 本地音频状态发生改变回调
        LogHelper.instance.logInfo(
            tag,
            "onLocalAudioStateChanged state = $localAudioState  error = $error"
        )
        // Code 1 or 2 sets the flag, and every other code clears it.
        localAudioActive =
            localAudioState == 1 || localAudioState == 2
    }

    override fun onLocalVideoStateChanged(
        source: VideoSourceType?,
        state: Int,
        error: Int
    ) {
        super.onLocalVideoStateChanged(source, state, error)
        LogHelper.instance.logInfo(
            tag,
            "onLocalVideoStateChanged source:" + source?.value + " state: " + state + " reason: " + error
        )
        localVideoActive =
            state == 1 || state == 2
        // Only error codes 2 and 16 reach the callback, and other errors are just logged. If the
        // reference was cleared or holds null, the event is skipped without notice.
        if (error == 2 ||
            error == 16
        ) {
            callback?.get()?.onEvent()
        }
    }

    override fun onRejoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        super.onRejoinChannelSuccess(channel, uid, elapsed)
        LogHelper.instance.logInfo(
            tag,
            "onRejoinChannelSuccess channel = $channel    uid= $uid   elapsed=    $elapsed"
        )
    }

    override fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
        LogHelper.instance.logInfo(
            tag,
            "onRemoteAudioStateChanged  uid = $uid state $state reason = $reason"
        )
        // 远端用户（主播）的音频状态发生改变回调(暂时用不到)
    }

    override fun onRemoteAudioStats(stats: RemoteAudioStats?) {
        super.onRemoteAudioStats(stats)
        // 暂时用不到的远端用户（主播）的语音统计信息回调
    }

    override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
        LogHelper.instance.logInfo(
            tag,
            " onRemoteVideoStateChanged uid = $uid state = $state reason = $reason"
        )
        // STARTING and FAILED do nothing, and other states match no branch. Only DECODING and
        // STOPPED have any effect.
        when (state) {
            Constants.REMOTE_VIDEO_STATE_STARTING -> {
                // 暂时用不到
            }
            Constants.REMOTE_VIDEO_STATE_DECODING -> {
                // Each DECODING event registers the uid through AgoraHelper.addForcedVideoUid and
                // notifies the listener. STOPPED removes the uid again, so it stays registered
                // while its video is being decoded.
                AgoraHelper.addForcedVideoUid(uid)
                listener?.onFirstVideoFrame(uid)
            }
            Constants.REMOTE_VIDEO_STATE_STOPPED -> AgoraHelper.removeForcedVideoUid(uid)
            Constants.REMOTE_VIDEO_STATE_FAILED -> {
                // 暂时用不到
            }
        }
    }

    /**
     * This override and onRtcStats only call the base handler. No stats are logged or forwarded.
     */
    override fun onRemoteVideoStats(stats: RemoteVideoStats?) {
        super.onRemoteVideoStats(stats)
    }

    override fun onRtcStats(stats: RtcStats?) {
        super.onRtcStats(stats)
    }

    override fun onUserJoined(uid: Int, elapsed: Int) {
        // 远程端主播加入频道回调
        LogHelper.instance.logInfo(
            tag,
            "onUserJoined uid =     $uid     elapsed =     $elapsed"
        )
    }

    override fun onUserMuteVideo(uid: Int, muted: Boolean) {
        super.onUserMuteVideo(uid, muted)
        LogHelper.instance.logInfo(tag, "onUserMuteVideo uid = $uid muted = $muted")
    }

    /**
     * Like onUserJoined, this is only logged, and the listener is not told.
     */
    override fun onUserOffline(uid: Int, reason: Int) {
        // 远程端主播离线回调
        LogHelper.instance.logInfo(
            tag,
            "onUserOffline uid =     $uid     reason =     $reason"
        )
    }

    override fun onVideoPublishStateChanged(
        source: VideoSourceType?,
        channel: String?,
        oldState: Int,
        newState: Int,
        elapseSinceLastState: Int
    ) {
        super.onVideoPublishStateChanged(
            source,
            channel,
            oldState,
            newState,
            elapseSinceLastState
        )
        LogHelper.instance.logInfo(
            tag,
            "onVideoPublishStateChanged channel :$channel source: " + source?.value + " oldState: " + oldState + " newState: " + newState
        )
    }

    override fun onVideoSizeChanged(
        source: VideoSourceType?,
        uid: Int,
        width: Int,
        height: Int,
        rotation: Int
    ) {
        super.onVideoSizeChanged(source, uid, width, height, rotation)
        LogHelper.instance.logInfo(
            tag,
            "onVideoSizeChanged uid = " + uid + "  source " + source?.name + "   width = " + width + "   height = " + height + "  rotation = " + rotation
        )
    }

    override fun onVideoSubscribeStateChanged(
        channel: String?,
        uid: Int,
        oldState: Int,
        newState: Int,
        elapseSinceLastState: Int
    ) {
        LogHelper.instance.logInfo(
            tag, "onVideoSubscribeStateChanged channel = " + channel + " uid = " + uid + "    " +
                    "oldState = " + oldState + "   newState = " + newState + "    elapseSinceLastState = " + elapseSinceLastState
        )
    }

    companion object {
        /**
         * Shared log tag for every log call in this class.
         */
        const val tag = "AgoraHelper-AgoraEventHandler"
    }
}
