package app.message

import com.google.gson.annotations.SerializedName

/**
 * Payload of a relation-building invite message: the gift shown, the relation type and the title
 * the invitee would get; the invite expires at [expiredTime] (seconds).
 */
data class RelationBuildInviteMsg(
    @SerializedName("invite_id")
    val inviteId: Int,
    @SerializedName("expired_time")
    val expiredTime: Int,
    @SerializedName("gift_pic")
    val giftPic: String,
    @SerializedName("relation_type_id")
    val relationTypeId: Int,
    @SerializedName("invitee_title_id")
    val inviteeTitleId: Int,
)
