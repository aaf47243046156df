package app.model3

import app.user.info.BasicUserInfo
import com.google.gson.annotations.SerializedName

/**
 * des：礼物项信息
 */
data class CollectionGiftInfo(
    /**
     * id :
     * 礼物id
     */
    @SerializedName("gift_id") val giftId: Int?,
    /**
     * icon :
     * 礼物icon
     */
    @SerializedName("icon") val icon: String?,
    /**
     * name :
     * 礼物名称
     */
    @SerializedName("name") val giftName: String?,
    /**
     * enable_collect :
     * 是否可点开集合（true：可点开 false：不可点开）
     */
    @SerializedName("enable_collect") val isCollected: Boolean?,
    /**
     * user
     * 用户信息
     */
    @SerializedName("user") val user: BasicUserInfo?,
    /**
     * grade
     * 勋章等级
     */
    @SerializedName("grade") val grade: Int? = 0,
    /**
     * count
     * 礼物数量
     */
    @SerializedName("count") val count: Int? = 0,
    /**
     * collect_ranking
     * 收集勋章排名
     */
    @SerializedName("collect_ranking") val collectRanking: Int? = 0,
    /**
     * ct
     * 时间戳
     */
    @SerializedName("ct") val createTime: Long? = 0,
    /**
     * 特效依赖等级view
     * grade_url
     */
    @SerializedName("grade_url") val gradeSrPic: String? = null,
    /**
     * 是否是觉醒状态
     * awaken_status
     * 0正常 1觉醒
     */
    @SerializedName(
        value = "awakenStatus",
        alternate = ["awaken_status"]
    ) val awakenStatus: Int = 0
)
