/*
 * Gson-mapped message holding an identity and a reason string.
 */
package app.room

import com.google.gson.annotations.SerializedName

data class RoomKickOutMsg(
    @SerializedName("identity") val identity: String,
    @SerializedName("reason") val reason: String
)
