package app.room

import com.google.gson.annotations.SerializedName

/** 房间成员减少 */
data class RoomMemberRefreshMsg(
    @SerializedName("ids") val leavedUerIdList: List<String>?,
    @SerializedName("member_number") val memberNum: Int
)
