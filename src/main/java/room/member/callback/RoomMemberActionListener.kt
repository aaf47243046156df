/*
 * Callbacks for room member actions: apply by index, show a member's info, or show a member of
 * another room.
 */
package room.member.callback

import com.solvotec.commonbase.dao.resp.RoomMember

interface RoomMemberActionListener {
    fun apply(index: Int)
    fun showMemberInfo(memberInfo: RoomMember)
    fun showOtherRoomMember(userId: String, roomId: String, isMysterious: Boolean = false)
}
