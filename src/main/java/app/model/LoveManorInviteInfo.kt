package app.model

import o8.c_2

/**
 * 恋爱庄园邀请信息。
 */
data class LoveManorInviteInfo(
    @field:c_2("invite_id")
    val inviteId: Int?,
    @field:c_2("user_relationship_id")
    val relationshipId: Int,
    @field:c_2("expire_time")
    val inviteExpiredTime: Int?
)
