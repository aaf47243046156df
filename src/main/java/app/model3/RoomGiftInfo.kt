/*
 * Maps a room gift entry through Gson, where JSON "id" fills giftId and "click_count" fills
 * serialNumber.
 */
package app.model3

import app.model.PropResInfo
import com.google.gson.annotations.SerializedName

/**
 * Only resource has a default (null), so Kotlin callers must pass every other field.
 */
data class RoomGiftInfo(
        @SerializedName("id")
        val giftId: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("panel_pic")
        val panelPic: String,
        @SerializedName("count")
        val count: Int,
        @SerializedName("click_count")
        val serialNumber: Int,
        @SerializedName("price")
        val price: Int,
        @SerializedName("resources")
        val resource: List<PropResInfo>? = null
)
