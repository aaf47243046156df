/*
 * Holds optional images and text for a room-list entry's extra display, nested under
 * play_extra_info; every field defaults to null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class RoomListPlayExtraInfo(
    @SerializedName("background_image")
    val backgroundImage: String? = null,
    @SerializedName("icon_image")
    val iconImage: String? = null,
    @SerializedName("text")
    val textContent: String? = null,
    @SerializedName("play_tag_image")
    val playTagImage: String? = null,
)
