/*
 * Receives each ChatEvent that ChatCallIMServiceManager produces from drained group notices.
 */
package chat.call.core

import app.chat.call.ChatEvent

interface ChatNoticeListener {
    fun onNotice(notice: ChatEvent)
}
