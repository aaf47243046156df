/*
 * Gson maps three integer JSON fields; relationship_id lands in relationId, not relationshipId.
 */
package app.message

import com.google.gson.annotations.SerializedName

data class LoveManorBuildInviteMsg(
    @SerializedName("invite_id")
    val inviteId: Int,
    @SerializedName("expired_time")
    val expiredTime: Int,
    @SerializedName("relationship_id")
    val relationId: Int
)
