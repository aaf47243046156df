package app.model

import com.google.gson.annotations.SerializedName

/**
 * 礼物展示卡数据响应
 * @property list 礼物展示卡列表
 */
data class GiftPlacardData(
    @SerializedName("list")
    val list: List<GiftPlacard>?
)
