package app.model

import com.google.gson.annotations.SerializedName

/**
 * 族群详情中的扩展信息
 */
data class GroupExtendInfo(
    /**
     * 族群排名
     */
    @SerializedName("ranking")
    val rank: Int,

    /**
     * 排名图标
     */
    @SerializedName("ranking_pic_url")
    val rankPicUrl: String,

    /**
     * 是否可以升级，1可以0不可以
     */
    @SerializedName("up_lv")
    val familyBenefitUpgrade: Int?,

    /**
     * 勋章Id
     */
    @SerializedName("badge_id")
    val badgeId: Int,

    /**
     * 勋章图标
     */
    @SerializedName("badge_pic_url")
    val badgePicUrl: String,

    /**
     * 勋章名称
     */
    @SerializedName("badge_text")
    val badgeText: String,

    /**
     * 勋章文字颜色RGBA
     */
    @SerializedName("badge_text_color")
    val badgeTextColor: String,

    @SerializedName("badge_bottom_url")
    val badgeBottomPicUrl: String,

    @SerializedName("online_count")
    val onlineCount: Int,

    /**
     * 部分在线用户
     */
    @SerializedName("online_user")
    val onlineUser: List<GroupOnlineUserInfo>
) {
    /**
     * 表示是否显示权益升级功能
     */
    val isFamilyBenefitUpgradeEnabled get() = familyBenefitUpgrade == 1
}
