/*
 * One hotspot, made of its text, an Android link and an optional color string.
 */
package app.model2

import com.google.gson.annotations.SerializedName

/**
 * 文本中的一个热点（超链接）。
 */
data class HyperlinkMsgHotInfo(
    /**
     * 热点，表示一段文本。
     */
    @SerializedName("hot", alternate = ["hot_content"])
    val hotContent: String,
    /**
     * AndroidLink 地址。
     */
    @get:JvmName("linkValue")
    @SerializedName("android_link")
    val link: String,

    @SerializedName("host_content_color")
    val hotContentColor: String? = null
) {
    /**
     * The link getter is renamed linkValue on the JVM so that this explicit getter does not clash
     * with it.
     */
    fun getLink(): String = link
}
