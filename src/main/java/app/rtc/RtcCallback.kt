/*
 * A no-argument event callback that RtcHelper passes to the engine helpers.
 */
package app.rtc

interface RtcCallback {
    fun onEvent()
}
