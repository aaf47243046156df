/*
 * Holds one call record parsed from JSON: duration, room, the local user, an inviter that may be
 * absent, and the participant list.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ChatCallRecordInfo(
    @SerializedName("duration") val duration: Int = 0,
    @SerializedName("room_id") val roomId: String = "",
    @SerializedName("user") val selfData: ChatCallUserInfo,
    @SerializedName("inviter") val inviterData: ChatCallUserInfo?,
    @SerializedName("interact_members") val memberList: List<ChatCallUserInfo> = emptyList(),
)
