/*
 * Gson-mapped karaoke queue reply: a nullable user list and a version number.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class RoomKaraokeQueueData(
    @SerializedName("user_list") val userList: List<KaraokeQueueUserInfo>?,
    @SerializedName("version") val version: Int
)
