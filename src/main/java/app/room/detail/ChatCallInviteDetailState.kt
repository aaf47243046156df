/*
 * Holds display state for a chat call invite notice: the inviter, an optional member list, the tip
 * text and sizes converted from dp.
 */
package app.room.detail

import app.chat.call2.ChatCallInviteActionData
import app.helper.SizeHelper

data class ChatCallInviteDetailState(
    val inviteId:Int,
    val user: InternalNoticeUserState,
    var tip: String = "",
    val agreeBtn:Int,
    val memberList:MutableList<InternalNoticeUserState>? = null,
    val chatCallInviteActionData: ChatCallInviteActionData,
    val eventId: String,
    val expireTime: Long,
) {
    val upperLimit = 50
    val lowerLimit = 40
    val contentWidth = SizeHelper.dpToPx(344)
    fun hasMembers(): Boolean {
        return !memberList.isNullOrEmpty()
    }

    fun getBubbleWidth(): Int {
        // Example: a non-empty member list gives a 136dp bubble, while a null or empty list gives
        // 97dp, both converted to pixels.
        return SizeHelper.dpToPx(if (hasMembers()) 136 else 97)
    }
}
