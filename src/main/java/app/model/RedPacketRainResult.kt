package app.model

import com.google.gson.annotations.SerializedName

// 红包雨结果
data class RedPacketRainResult(
    // 自己
    @SerializedName("mine")
    val selfResult: RedPacketRainResultItem,
    @SerializedName("rank")
    val rankList: List<RedPacketRainResultItem>?,
    // 红包雨id
    @SerializedName("rain_id")
    var rainId: String?,
    @SerializedName("joined")
    val joined: Boolean? = null
)
