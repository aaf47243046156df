/*
 * Callback receiving any RtcEvent subtype through a single onEvent method.
 */
package chat.call.core

interface RtcEventListener {
    fun onEvent(event: RtcEvent)
}
