/*
 * Gson-mapped counts of room members and pending interaction applications, plus newly joined
 * audience members.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class RoomNewJoinMemberData(
    @SerializedName("member_num") val memberNum: Int,
    @SerializedName("apply_interact_num") val applyInteractNum: Int,
    @SerializedName("audience") val newMemberList: List<RoomRemoteNewJoinMemberInfo>?
)
