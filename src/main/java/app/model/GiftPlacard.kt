package app.model

import com.google.gson.annotations.SerializedName

/**
 * 礼物展示卡
 * @property sender 礼物发送者
 * @property recipient 礼物接收者
 * @property gift 礼物信息
 */
data class GiftPlacard(
    @SerializedName("sender")
    val sender: GiftPlacardUser,
    @SerializedName("recipient")
    val recipient: GiftPlacardUser,
    @SerializedName("gift")
    val gift: PlacardGiftInfo
)
