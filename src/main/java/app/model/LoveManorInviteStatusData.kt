/*
 * Wraps the JSON key "expired", renamed to expiredTime, as a non-null Int.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class LoveManorInviteStatusData(
    @SerializedName("expired")
    val expiredTime: Int,
) {
    override fun toString(): String =
        "LoveManorInviteStatusData(expiredTime=$expiredTime)"
}
