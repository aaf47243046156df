package app.room

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.RoomMember

/** 房间新成员加入 */
data class RoomMemberJoinMsg(
    @SerializedName("member") val member: RoomMember? = null,
    @SerializedName("room_id") var roomId: String = "",
    @SerializedName("member_number") var memberNum: Int
)
