package app.room

import com.google.gson.annotations.SerializedName

/**
 * 动画混合信息
 */
data class RoomAnimMixInfo(
    @SerializedName("identity") val userId: String,
    @SerializedName("coverage_map") val mixMap: Map<String, String>,
)
