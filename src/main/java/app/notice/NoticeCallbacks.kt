package app.notice

import app.chat.call2.CallActionView
import app.chat.call2.ChatCallInviteActionData
import app.config2.ChatCallHelper
import app.room.service.RoomHelperService

/**
 * Callback surface for the notice system; the three helper properties are nullable, so callers
 * must null-check each before use.
 */
interface NoticeCallbacks {
    /**
     * Nullable result: callers must handle null separately from true and false.
     */
    fun isRoomNoticeEnabled(): Boolean?

    val roomHelperService: RoomHelperService?
    val callActionView: CallActionView?
    val chatCallHelper: ChatCallHelper?

    fun onResume()
    fun onRoomLeave(roomId: String)

    fun hideNotice()
    fun dismissNotice()
    fun clearNotices()

    fun updateRoomMatchState(roomId: String, isMatch: Boolean)

    fun updateRoomMatch(roomId: String, isMatch: Boolean)
    fun onConfirm(type: Int?, eventId: String?)
    fun onInviteAction(callbackData: ChatCallInviteActionData)
    fun onInviteDismiss(callbackData: ChatCallInviteActionData)

    fun onNoticeData(data: ImMessage, eventId: String)

    fun shouldInterceptInvite(inviteId: Int): Boolean
    fun onRoomSource(roomId: String?, source: String)
}
