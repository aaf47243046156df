/*
 * Holds one gift entry that Gson reads from JSON, where each field takes the key given in its
 * @SerializedName.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * serialNumber comes from the "click_count" key, and giftNameLanguage is nullable because the
 * "prop_name_language" map may be absent.
 */
data class BindBoxRelatedGiftInfo(
    /**
     * 礼物序号
     */
    @SerializedName("click_count")
    val serialNumber: Int,

    /**
     * 礼物数量
     */
    @SerializedName("count")
    val count: Int,

    /**
     * 礼物ID
     */
    @SerializedName("id")
    val id: Int,

    /**
     * 礼物名称
     */
    @SerializedName("name")
    val name: String,

    /**
     * 礼物图标
     */
    @SerializedName("panel_pic")
    val panelPic: String,

    /**
     * 礼物多语言列表
     */
    @SerializedName("prop_name_language")
    val giftNameLanguage:Map<String, String>?
)
