/*
 * Gson-mapped room recommendation with the room id, its user and a report string, all nullable.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class InteractRoomRecommendInfo(

    @SerializedName("room_id")
    val roomId: String? = null,

    @SerializedName("user")
    val user: InteractRoomRecommendUserInfo? = null,

    @SerializedName("report")
    val report: String? = null
)
