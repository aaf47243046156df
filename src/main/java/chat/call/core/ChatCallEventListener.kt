/*
 * A single callback that delivers each ChatCallEvent to its observer.
 */
package chat.call.core

interface ChatCallEventListener {
    fun onEvent(event: ChatCallEvent)
}
