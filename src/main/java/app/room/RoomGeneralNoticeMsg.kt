package app.room

import com.google.gson.annotations.SerializedName

/**
 * A general notice in the room's message list. The content is given per language code; its
 * "$&"-separated segments that appear in the hot list of the same language are highlighted.
 */
data class RoomGeneralNoticeMsg(
    @SerializedName("content_map")
    val contentMapRef: Map<String, String> = emptyMap(),
    @SerializedName("hot_map")
    val hotMapRef: Map<String, List<String>>? = null,
)
