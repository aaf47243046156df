package app.model

import com.google.gson.annotations.SerializedName

/**
 * 恋爱庄园邀请信息。
 */
data class LoveManorInviteInfo(
    @field:SerializedName("invite_id")
    val inviteId: Int?,
    @field:SerializedName("user_relationship_id")
    val relationshipId: Int,
    @field:SerializedName("expire_time")
    val inviteExpiredTime: Int?
)
