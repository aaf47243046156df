package app.model

import com.google.gson.annotations.SerializedName

/**
 * JSON keys ship_id and identity fill relationIdValue and invitorUserId; expired may be null.
 */
data class LoveManorInviteRecord(
    @SerializedName("invite_id")
    val inviteId: Int,
    @SerializedName("ship_id")
    val relationIdValue: Int,
    @SerializedName("identity")
    val invitorUserId: String,
    @SerializedName("expired")
    val expiredValue: Int?
)
