/*
 * Gson notice form of the room recommendation payload, adding a display_seconds duration; users
 * defaults to an empty list, while the other fields default to null.
 */
package app.model2

import app.user.info.BasicUserInfo
import com.google.gson.annotations.SerializedName

data class RoomRecommendNoticeMsgInfo(
    @SerializedName("room_id")
    val roomId: String? = null,
    @SerializedName("users")
    val users: List<BasicUserInfo>? = emptyList(),
    @SerializedName("report")
    val report: String? = null,
    @SerializedName("display_seconds")
    val displaySeconds: Int? = null,
    @SerializedName("member_num")
    val roomMemberNum: Int? = null
)
