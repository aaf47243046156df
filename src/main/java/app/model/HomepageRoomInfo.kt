package app.model

import com.google.gson.annotations.SerializedName

/**
 * 首页房间信息
 */
data class HomepageRoomInfo(
    @SerializedName("member_num") val memberCount: Int,
    @SerializedName("room_id") val roomId: String,
    @SerializedName("show_topic") val showTopic: String,
    @SerializedName("countrys") val countryList: List<String>
)
