/*
 * Callbacks for love-room seat taps: applying for a pair seat, or tapping a member.
 */
package room.love

import com.solvotec.commonbase.dao.resp.RoomMember

interface RoomLoveListener {
    fun apply(index: Int)
    fun onMemberClick(memberInfo: RoomMember?)
}
