package room.weight

import com.solvotec.commonbase.dao.resp.RoomMember

/**
 * Room member callback
 *
 */
fun interface RoomMemberCallback {
    /**
     * Callback of member info
     */
    fun onMemberInfo(memberInfo: RoomMember)
}
