/*
 * A callback that receives VideoFrameEvent values, each tied to an RTC user id.
 */
package chat.call.core

interface VideoEventListener {
    fun onVideoEvent(event: VideoFrameEvent)
}
