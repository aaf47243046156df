package app.room

import app.model2.MultiLangStrInfo
import app.room.broadcast.PrioritizedItem
import app.user.info.BasicAvatarBoxUserInfo
import com.google.gson.annotations.SerializedName

/**
 * 自选要送广播消息
 */
data class CaldeRiaBroadcastMsgInfo(
    @SerializedName("user_info")
    val userInfo: BasicAvatarBoxUserInfo? = null,
    @SerializedName("content_map")
    val contentMap: MultiLangStrInfo? = null,
    @SerializedName("bg_img")
    val bgImg: String? = null,
    @SerializedName("icon_img")
    val bigImg: String? = null,
    @SerializedName("exposure_seconds")
    val exposureSeconds: Int? = null
) : PrioritizedItem(6)
