/*
 * Flat display state for a family contribution notice, with the level and each badge part (icon,
 * background, name, color) held as separate strings. Only hotContentSet and the badge name color
 * may be null, so every other field must be present.
 */
package app.room

import com.google.gson.annotations.SerializedName

data class RoomFamilyActivityContributeNoticeState(
    @SerializedName("family_avatar")
    val familyAvatar: String, // 家族头像 URL
    @SerializedName("family_name")
    val familyName: String, // 家族名称
    @SerializedName("content")
    val content: String, // 贡献内容
    @SerializedName("hot_content_list")
    val hotContentSet: Set<String>?, // 热门内容集合
    @SerializedName("bg")
    val barrageBg: String, // 弹幕背景图
    @SerializedName("family_level")
    val familyLevel: String, // 家族等级
    @SerializedName("family_badge_icon")
    val familyBadgeIcon: String, // 家族徽章图标
    @SerializedName("family_badge_bg")
    val familyBadgeBg: String, // 家族徽章背景
    @SerializedName("family_badge_name")
    val familyBadgeName: String, // 家族徽章名称
    @SerializedName("family_badge_name_color")
    val familyBadgeNameColor: String? // 家族徽章名称颜色，可为空
)
