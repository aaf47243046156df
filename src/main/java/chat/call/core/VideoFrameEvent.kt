/*
 * Video events keyed by RTC uid: either a user is speaking, or their first frame has arrived.
 */
package chat.call.core

sealed class VideoFrameEvent(open val rtcUid: Int) {

    data class Speaking(override val rtcUid: Int) : VideoFrameEvent(rtcUid)
    data class FirstVideoFrame(override val rtcUid: Int) : VideoFrameEvent(rtcUid)
}
