package app.model

import com.google.gson.annotations.SerializedName

// 送礼物结果
data class RoomGiftSendResult(
    @SerializedName("id")
    val giftId: Int,
    @SerializedName("num")
    val num: Int,
    @SerializedName("replace")
    val replaceProp: ReplaceProp?
)
