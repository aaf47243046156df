/*
 * Gift payload that Gson reads from the keys pic, name, num and type. Every field has a default,
 * so Kotlin adds a no-arg constructor and any missing key keeps its default. Values are exposed
 * read-only through the *Value properties.
 */
package message.model

import com.google.gson.annotations.SerializedName

/**
 * describe : 礼物信息
 *
 */
internal data class ChatGiftMsg(
    /**
     * 礼物链接
     */
    @SerializedName("pic")
    private val giftUrl: String = "",
    /**
     * 礼物名
     */
    @SerializedName("name")
    private val giftName: String = "",
    /**
     * 数量
     */
    @SerializedName("num")
    private val giftNum: Int = 1,
    /**
     * 礼物类型
     */
    @SerializedName("type")
    private val type: Int = 2
) {

    /**
     * 判断礼物类型是否为 2
     */
    fun isSpecialType() = type == 2

    val giftUrlValue: String
        get() = giftUrl
    val giftNameValue: String
        get() = giftName
    val giftNumValue: Int
        get() = giftNum
    val typeValue: Int
        get() = type
}
