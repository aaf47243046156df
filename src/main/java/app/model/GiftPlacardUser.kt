package app.model

import com.google.gson.annotations.SerializedName

/**
 * 礼物牌用户信息
 */
data class GiftPlacardUser(
    @SerializedName("identity")
    val id: String,
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("head_url")
    val avatar: String,
    @SerializedName("nation_flag")
    val nationFlag: String,
    @SerializedName("noble_ranking")
    val nobleLevel: Int,
)
