package app.room

import com.google.gson.annotations.SerializedName

/**
 * 房间的道具信息
 */
data class RoomGiftPropInfo(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("count") val count: Int = 0,
    @SerializedName("name_en") val nameEn: String = "",
    @SerializedName("name_cn") val nameCn: String = "",
    @SerializedName("pic") val pic: String = ""
)
