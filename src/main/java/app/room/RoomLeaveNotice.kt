/*
 * Gson-mapped list of user IDs read from JSON field ids.
 */
package app.room

import com.google.gson.annotations.SerializedName

data class RoomLeaveNotice(
    @SerializedName("ids") val userIdList: List<String>
)
