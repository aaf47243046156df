package app.message

import com.solvotec.commonbase.dao.resp.RoomInfo
import o8.c_2

data class MsgRoomShareV2(
    @c_2("room") var roomInfo: RoomInfo? = null // 分享的房间房间信息
) {

    /**
     * 房间成员名称
     */
    val memberNames: List<String> get() = roomInfo?.let { collectMemberNames(it) } ?: emptyList()

    /**
     * Returns true only when roomInfo was replaced; false means every compared field and the
     * member names already match, so nothing changes.
     */
    fun updateRoomInfo(newRoomInfo: RoomInfo): Boolean {
        val oldRoomInfo = roomInfo

        // A null current roomInfo always counts as a change.
        if (oldRoomInfo != null
            && oldRoomInfo.N2() == newRoomInfo.N2()
            && oldRoomInfo.K1() == newRoomInfo.K1()
            && oldRoomInfo.y0() == newRoomInfo.y0()
            && oldRoomInfo.P0() == newRoomInfo.P0()
            && oldRoomInfo.U0() == newRoomInfo.U0()
            && collectMemberNames(oldRoomInfo) == collectMemberNames(newRoomInfo)) {
            return false
        }

        roomInfo = newRoomInfo
        return true
    }

    /**
     * D1() names come before E1() names, so the same names in another order count as different.
     * Null lists add nothing.
     */
    fun collectMemberNames(roomInfo: RoomInfo): List<String> {
        val memberNames = mutableListOf<String>()
        roomInfo.D1()?.forEach { memberNames += it.m0() }
        roomInfo.E1()?.forEach { memberNames += it.m0() }
        return memberNames
    }

}
