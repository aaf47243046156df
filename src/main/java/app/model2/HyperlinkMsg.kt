package app.model2

import com.google.gson.annotations.SerializedName

/**
 * 带热点（超链接）的多语言消息。
 */

data class HyperlinkMsg(
    /**
     * 消息文本。
     */
    @SerializedName("msg")
    val content: MultiLangStrInfo,
    /**
     * 文本中的热点（超链接），按语言分组。
     */
    @SerializedName("hot_map")
    val hotInfo: HotMapMultipleLangInfo?
)
