/*
 * Holds a family's play summary parsed by Gson: online and member counts, the online users, and
 * the rooms that members are in.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class FamilyPlayInfo(
    @SerializedName("online_num") val onlineNum: Int,
    @SerializedName("member_num") val memberNum: Int,
    @SerializedName("online_user") val onlineUser: List<FamilyPlayInfoOnlineUserInfo>,
    @SerializedName("room_list") val roomList: List<FamilyPlayInfoMemberInRoomInfo>
)
