package app.room

import com.google.gson.annotations.SerializedName

/**
 * 置顶公告消息
 */
data class RoomTopNotice(
    @SerializedName("content") val content: String? = null,
    @SerializedName("tag_type") val tagType: Int? = null,
    @SerializedName("receiver") val receiverIds: List<String>? = null,
    @SerializedName("translated_content") var translatedContent: String? = null,
)
