package app.room

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.RoomMember

/** 互动邀请通知 */
data class RoomInteractInviteMsg(
    @SerializedName("identity") val identity: String,
    @SerializedName("countdown") val countdown: Int,
    @SerializedName("inviter") val inviter: RoomMember
)
