/*
 * Holds a room entry notice mapped from JSON by Gson: the user's display data plus optional
 * join-effect animation settings. The display getters prefer the local overrides (alias and
 * blocked avatar resource) over the server nickname and avatar URL, and resetToDefaults fills in
 * those overrides.
 */
package app.room

import app.model2.MultiLangStrInfo
import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.AvatarBox

/**
 * 聊天室进场通知
 */
data class RoomAdmissionNotice(
    @SerializedName("identity") val identity: String,

    @SerializedName("nickname") var nickname: String,
    @SerializedName("head_url") var avatar: String,
    @SerializedName("nation_flag") val nationFlag: String,
    @SerializedName("noble_ranking") val nobleLevel: Int,

    @SerializedName("local_alias") var alisa: String?,
    @SerializedName("avatar_box") var avatarBox: AvatarBox?,
    @SerializedName("local_blocked_avatar") var blockedAvatar: Int? = null,

    @SerializedName("join_effect_id") var joinEffectId: Int? = null,
    @SerializedName("region_display_height") val animHeight: Int? = null,
    @SerializedName("region_bottom_margin") val animBottomMargin: Int? = null,
    @SerializedName("dress_id") val animResId: Int? = null,
    @SerializedName("resource") val animUrl: String? = null,

    @SerializedName("anim_content") val animContent: MultiLangStrInfo? = null,
    @SerializedName("anim_inner_text") val animInnerTextList: List<MultiLangStrInfo>? = null,
    @SerializedName("anim_inner_image") val animInnerImage: List<String>? = null,

    @SerializedName("content_text_key") val contentTextKey: Int? = null,
) {
    /**
     * Returns true only when joinEffectId is exactly 1; null or any other value gives false.
     */
    fun isJoinEffectActive(): Boolean {
        return joinEffectId != null && joinEffectId == 1
    }

    /** 将名称与头像覆盖为系统默认值 */
    fun resetToDefaults() {
        nickname = "Yeetalk小星星"
        // Both alisa and blockedAvatar end up non-null, so afterwards getDisplayName returns the
        // default alias and getDisplayAvatar returns the Int resource id instead of this empty URL
        // string.
        avatar = ""
        alisa = "Yeetalk小星星"
        avatarBox = null
        // drawable 资源 id
        blockedAvatar = 2131231962
    }

    /** 优先返回本地头像资源, 否则返回头像地址 */
    fun getDisplayAvatar(): Any? = blockedAvatar ?: avatar

    /** 优先返回本地别名, 否则返回昵称 */
    fun getDisplayName(): String = alisa ?: nickname
}
