/*
 * Gson-mapped group room reply: the room id, member entries read from microphone_list, and an
 * interact count.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class GroupRoomInfo(
    @SerializedName("room_id") val roomId: String,
    @SerializedName("microphone_list") val memberList: List<GroupRoomMemberInfo>,
    @SerializedName("interact_num") val interactNum: Int
)
