/*
 * Holds one remote user's RTC uid and whether its big stream is subscribed.
 */
package app.chat.rtc

data class ChatCallRtcRemoteVideoConfig(
    val rtcUid: Int,
    val big: Boolean = false,
)
