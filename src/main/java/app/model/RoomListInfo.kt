/*
 * Describes one room-list entry parsed from JSON: counts, ranking, topic, tags, image URLs, avatar
 * and country lists, and optional extra display data.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class RoomListInfo(
    @SerializedName("room_id") val roomId: String,
    @SerializedName("ver") val ver: Int,
    @SerializedName("member_num") val memberNum: Int,
    @SerializedName("ranking") val rank: Int,
    @SerializedName("advanced_card") val advancedRank: Boolean,
    @SerializedName("room_topic") val topic: String?,
    @SerializedName("interest_tag") val tag: String?,
    @SerializedName("play_tag") val playTypeUrl: String?,
    @SerializedName("operate_tag") val operateTagUrl: String?,
    @SerializedName("avatar_list") val avatarList: List<String>?,
    @SerializedName("country_list") val countryList: List<String>?,
    @SerializedName("report") val reportInfo: Any?,
    @SerializedName("play_extra_info") val roomListPlayExtraInfo: RoomListPlayExtraInfo? = null,
)
