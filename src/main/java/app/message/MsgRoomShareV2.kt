/*
 * Wraps the shared room's RoomInfo, which Gson reads from the "room" key, and swaps in a new copy
 * only when something compared here differs. updateRoomInfo checks the id, status, topic, member
 * count, permission and the ordered name list that collectMemberNames builds; memberNames uses
 * that same list.
 */
package app.message

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.RoomInfo

data class MsgRoomShareV2(
    @SerializedName("room") var roomInfo: RoomInfo? = null // 分享的房间房间信息
) {

    /**
     * 房间成员名称
     */
    val memberNames: List<String> get() = roomInfo?.let { collectMemberNames(it) } ?: emptyList()

    fun updateRoomInfo(newRoomInfo: RoomInfo): Boolean {
        val oldRoomInfo = roomInfo

        // With no current info, the new one is always stored and true is returned.
        if (oldRoomInfo != null
            && oldRoomInfo.roomId == newRoomInfo.roomId
            && oldRoomInfo.status == newRoomInfo.status
            && oldRoomInfo.roomTopic == newRoomInfo.roomTopic
            && oldRoomInfo.memberNum == newRoomInfo.memberNum
            && oldRoomInfo.permission == newRoomInfo.permission
            && collectMemberNames(oldRoomInfo) == collectMemberNames(newRoomInfo)) {
            // False tells the caller that nothing compared here changed.
            return false
        }

        roomInfo = newRoomInfo
        return true
    }

    /**
     * Voice-interaction names come before video-interaction names, so the same names in another
     * order count as different.
     * Null lists add nothing.
     */
    fun collectMemberNames(roomInfo: RoomInfo): List<String> {
        val memberNames = mutableListOf<String>()
        roomInfo.voiceInteractList?.forEach { memberNames += it.nickNameValue }
        roomInfo.videoInteractList?.forEach { memberNames += it.nickNameValue }
        return memberNames
    }

}
