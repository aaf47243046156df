package com.solvotec.room.core

import com.solvotec.commonbase.dao.resp.RoomMember
import room.member.callback.RoomMemberActionListener

/**
 * The member list dialog's actions, handed on to the room screen: a seat application, or a
 * member's card in this room or in another one.
 */
internal class ShowMemberListListener(private val roomCore: RoomCoreFragment) : RoomMemberActionListener {

    override fun apply(index: Int) {
        roomCore.interactApplyCheck(index)
    }

    override fun showMemberInfo(memberInfo: RoomMember) {
        roomCore.showMemberDialog(memberInfo.identity, memberInfo.hasMysteriousAccess())
    }

    override fun showOtherRoomMember(userId: String, roomId: String, isMysterious: Boolean) {
        roomCore.showMemberDialog(userId, isMysterious, roomId)
    }
}
