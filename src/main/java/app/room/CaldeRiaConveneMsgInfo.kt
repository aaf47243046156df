package app.room

import app.model2.MultiLangStrInfo
import com.google.gson.annotations.SerializedName

/**
 * 自选要送召集消息
 */
data class CaldeRiaConveneMsgInfo(
    @SerializedName("roomId")
    val roomId: String,
    @SerializedName("content")
    val content:MultiLangStrInfo,
    @SerializedName("bg")
    val bubbleBg:String?
)
