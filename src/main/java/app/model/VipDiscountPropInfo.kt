package app.model

import com.google.gson.annotations.SerializedName

/**
 * VIP设置折扣商品配置
 */
data class VipDiscountPropInfo(
    @SerializedName("name")
    val name: String,

    //道具数量
    @SerializedName("num")
    val num: Int,

    //道具图标
    @SerializedName("pic")
    val pic: String,

    //背景图片
    @SerializedName("backgroundImg")
    val bgPic: String,

    //点击走的链接
    @SerializedName("url")
    val url: String,

    /**
     * 设置的文字描述
     */
    @SerializedName("desc")
    val desc: String
)
