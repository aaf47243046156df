/*
 * Gson result of an invite check: an enable flag, an optional reason and an optional invite id.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class RelationCheckInviteResult(
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("reason")
    val reason: String?,
    @SerializedName("invite_id")
    val inviteId: Int?
) {
    fun isEnabledFlag(): Boolean = enable
}
