/*
 * Gson wrapper mapping the active_room_infos array to bound room entries.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class GroupActiveRoomData(
    @SerializedName("active_room_infos")
    val data: List<GroupBindRoomInfo>
)
