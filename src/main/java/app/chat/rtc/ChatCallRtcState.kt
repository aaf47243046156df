/*
 * A snapshot of the local role, mike and camera flags, publish resolutions and remote stream
 * subscriptions, as applied to RTC.
 */
package app.chat.rtc

data class ChatCallRtcState(
    val anchor: Boolean = false,
    val mikeOpen: Boolean = false,
    val cameraOpen: Boolean = false,
    val bigVideoConfig: ChatCallRtcVideoConfig? = null,
    val smallVideoConfig: ChatCallRtcVideoConfig? = null,
    val remoteVideoSubConfigList: List<ChatCallRtcRemoteVideoConfig>? = null,
)
