/*
 * The sealed hierarchy of call events: refreshed call info, an error reason, or a finish reason.
 */
package chat.call.core

import com.solvotec.commonbase.dao.resp.ChatCallInfo

sealed class ChatCallEvent {

    data class Refresh(val callInfo: ChatCallInfo) : ChatCallEvent()

    data class Error(val reason: String) : ChatCallEvent()

    data class Finish(val reason: String) : ChatCallEvent()
}
