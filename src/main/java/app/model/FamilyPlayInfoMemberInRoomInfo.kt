/*
 * Describes one room in a family's play summary: its id, topic and clan flag, the member's state
 * there, and the owner's avatar and nickname.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class FamilyPlayInfoMemberInRoomInfo(
    @SerializedName("room_id") val roomId: String,
    @SerializedName("clan_room") val clanRoom: Boolean,
    @SerializedName("room_topic") val roomTopic: String,
    @SerializedName("user") val user: FamilyPlayInfoMemberInRoomState,
    @SerializedName("owner_head") val ownerHead: String,
    @SerializedName("owner_nickname") val ownerNickname: String
) {
    /**
     * roomUser, topic and isClan return user, roomTopic and clanRoom unchanged.
     */
    val roomUser: FamilyPlayInfoMemberInRoomState get() = user
    val topic: String get() = roomTopic
    val isClan: Boolean get() = clanRoom
}
