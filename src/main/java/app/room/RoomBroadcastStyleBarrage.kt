/*
 * Describes a barrage message with multilingual content, optional hot-word highlights, an optional
 * text colour and up to two optional users. The optional "system" JSON flag is read through
 * isFromSystem.
 */
package app.room

import app.model2.MultiLangStrInfo
import com.google.gson.annotations.SerializedName

//跑道弹幕
data class RoomBroadcastStyleBarrage(
    @SerializedName("bg_url")
    val bgUrl :String?,
    /**
     * 弹幕内容(多语言)
     */
    @SerializedName("content_map") val contentMap: MultiLangStrInfo,
    /**
     * 弹幕热词色块
     * 热词，多语言
     */
    @SerializedName("hot_maps") val hotMaps: List<HotMapsItem>?,
    /**
     * 跑道文字颜色
     */
    @SerializedName("content_color") val contentColor: String?,
    @SerializedName("user") val user: RoomCommonBroadcastUserInfo? = null,
    @SerializedName("relate_user") val relatedUser: RoomCommonBroadcastUserInfo? = null,
    @SerializedName("system") val fromSystem: Boolean? = null,
) {
    fun isFromSystem(): Boolean {
        // A missing or null "system" value counts as not from the system.
        return fromSystem ?: false
    }
}
