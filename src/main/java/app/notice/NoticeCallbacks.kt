/*
 * Declares what the notice system asks of its host: room state, three optional helper lookups,
 * notice lifecycle control, call-invite accept and refuse handling, and entering or leaving rooms.
 */
package app.notice

import app.chat.call2.CallActionView
import app.chat.call2.ChatCallInviteActionData
import app.config2.ChatCallHelper
import app.room.service.RoomHelperService

/**
 * Callback surface for the notice system; the three providers may return null, so callers must
 * null-check each before use.
 */
interface NoticeCallbacks {
    /**
     * Being nullable, the answer has three cases a caller must handle: true, false and null.
     */
    fun isRoomActive(): Boolean?

    fun provideRoomService(): RoomHelperService?
    fun provideCallActionView(): CallActionView?
    fun provideChatCallHelper(): ChatCallHelper?

    fun resumeNotice()
    fun quitRoom(roomId: String)

    fun pauseNotice()
    fun dismissNotice()
    fun clearNotice()

    /**
     * The room id and isMatch flag are passed together; refuseCallInvite takes the same pair.
     */
    fun acceptCallInvite(roomId: String, isMatch: Boolean)

    fun refuseCallInvite(roomId: String, isMatch: Boolean)
    fun onContainerReset(type: Int?, eventId: String?)
    fun onChatCallInviteAccepted(callbackData: ChatCallInviteActionData)
    fun onChatCallInviteCallback(callbackData: ChatCallInviteActionData)

    fun offerNotice(data: ImMessage, eventId: String)

    /**
     * Invites are identified here by an Int id, unlike rooms, which use String ids.
     */
    fun isChatInviteCanceled(inviteId: Int): Boolean
    fun enterRoom(roomId: String?, source: String)
}
