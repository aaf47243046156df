/*
 * Receives a duration value on each tick of a countdown.
 */
package ui.timer

interface CountdownListener {
    fun onTick(duration: Long)
}
