/*
 * Gson wrapper for room text messages, where msgList is null if msgs is absent.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class RoomHistoryMsgData(
    @SerializedName("msgs")
    val msgList: List<RoomTextMsg>?
)
