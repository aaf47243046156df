/*
 * Gson payload recommending a room, with its ID, a user list, a report string and a member count;
 * users defaults to an empty list.
 */
package app.model2

import app.user.info.BasicUserInfo
import com.google.gson.annotations.SerializedName

data class RoomRecommendMsgInfo(
    @SerializedName("room_id")
    val roomId: String? = null,
    @SerializedName("users")
    val users: List<BasicUserInfo>? = emptyList(),
    @SerializedName("report")
    val report: String? = null,
    @SerializedName("member_num")
    val roomMemberNum: Int? = null
)
