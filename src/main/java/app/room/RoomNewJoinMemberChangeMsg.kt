/*
 * Gson-mapped room update with the member count, the interaction-application count and an optional
 * list of newly joined audience members.
 */
package app.room

import com.google.gson.annotations.SerializedName

data class RoomNewJoinMemberChangeMsg(
    @SerializedName("member_num")
    val memberNum: Int,
    @SerializedName("apply_interact_num")
    val applyInteractNum: Int,
    @SerializedName("audience")
    val newMemberList: List<RoomNewJoinMemberInfo>?
) {
}
