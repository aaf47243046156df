package app.room

import com.google.gson.annotations.SerializedName

/**
 * LocalRoomShareInfo — room share payload.
 */
data class LocalRoomShareInfo(
    @SerializedName("share_id")
    val shareId: String,
    @SerializedName("title")
    val title: String?,
    @SerializedName("content")
    val content: String?,
    @SerializedName("share_url")
    val shareUrl: String,
    @SerializedName("sharer_nickname")
    val sharerNickname: String,
    @SerializedName("pic_url")
    var picUrl: String = "",
)
