/*
 * Describes a public-screen broadcast with multilingual content, optional hot-word highlights, a
 * text colour and a user. It is a PrioritizedItem constructed with the value 5, while the
 * blind-box notice uses 3.
 */
package app.room

import app.model2.MultiLangStrInfo
import app.room.broadcast.PrioritizedItem
import com.google.gson.annotations.SerializedName

/**
 * When this broadcast is built in Kotlin without them, exposureSeconds defaults to 0, and user and
 * endPicInfo default to null.
 */
data class RoomCommonBroadcast(
    @SerializedName("bg_url")
    val bgUrl :String?,
    /**
     * 公屏消息 (多语言)
     */
    @SerializedName("content_map") val contentMap: MultiLangStrInfo,
    /**
     * 公屏消息 热词色块
     */
    @SerializedName("hot_maps") val hotMaps: List<HotMapsItem>?,
    /**
     * 公屏消息 文字颜色
     */
    @SerializedName("content_color")
    val contentColor: String?,
    /**
     * 用户信息
     */
    @SerializedName("user") val user: RoomCommonBroadcastUserInfo? = null,
    /**
     * 曝光结束的图片
     */
    @SerializedName("end_pic_info") val endPicInfo: EndPicInfo? = null,
    /**
     * 曝光时长（秒）
     */
    @SerializedName("exposure_seconds") val exposureSeconds: Int = 0,
) : PrioritizedItem(5)
