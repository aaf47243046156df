/*
 * Holds the per-peer chat settings parsed by Gson from JSON keys such as bubble, user_info and
 * risk_info. Fields marked nullable may be absent from the response. The last three fields fall
 * back to false, 0 and false when the object is built in Kotlin code without them.
 */
package app.model

import app.model2.VisitorInfo
import com.google.gson.annotations.SerializedName

/**
 * userInfoDetail and userRiskInfo are typed non-null, but Gson sets fields by reflection, so a
 * missing key can still leave them null at runtime.
 */
data class C2cChatUserConfig(
    /**
     * 会话气泡配置信息
     */
    @SerializedName("bubble") val bubbleInfo: BubbleDressInfo?,
    /**
     * 用户信息
     */
    @SerializedName("user_info") val userInfoDetail: VisitorInfo,
    /**
     * 用户风控信息
     */
    @SerializedName("risk_info") val userRiskInfo: UserRiskInfo,

    /**
     * 房间信息
     */
    @SerializedName("room") val homepageRoomInfo: HomepageRoomInfo?,

    /**
     * 是否允许开启恋爱庄园
     */
    @SerializedName("able_open_user_love_manor") val showLoveManorInvite: Boolean,

    /**
     * 是否为管家
     */
    @SerializedName("is_butler") val isButler: Boolean,
    /**
     * 绑定的管家信息
     */
    @SerializedName("bind_butler") val blindButler: String?,
    /**
     * 最小贵族爵位等级
     */
    @SerializedName("min_noble_rank") val minNobleRank: Int?,
    /**
     * 匹配的管家信息
     */
    @SerializedName("match_butler") val matchButler: String?,

    /**
     * 是否允许发送媒体消息 true: 允许 false: 不允许
     */
    @SerializedName("allow_send_media") val grantedSendMediaMsg: Boolean = false,

    /**
     * 游戏房入口状态
     */
    @SerializedName("game_room_entry_status") val gameEntranceStatus: Int = 0,

    /**
     * 是否为无额度的陌生人
     */
    @SerializedName("is_stranger_without_quota") val isStrangerWithoutQuota: Boolean = false
)
