package chat.call.core

import com.solvotec.chat.call.discuss.ChatCallDiscussItem

/**
 * Receives discussion text messages one at a time, plus a separate reset signal.
 */
interface ChatCallMessageListener {

    fun onMessageReceived(msg: ChatCallDiscussItem.Text)

    fun onReset()

    /** The call has ended; the discuss page closes itself. */
    fun onCallFinished() {}
}
