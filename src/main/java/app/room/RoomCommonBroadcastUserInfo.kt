/*
 * Holds a broadcast user's identity, nickname, avatar URL, flag and avatar box as read from JSON,
 * where either "avatar" or "head_url" fills avatar. It also holds two local override fields. The
 * getters prefer those overrides over the JSON values, and resetToDefault fills them.
 */
package app.room

import com.solvotec.commonbase.dao.resp.AvatarBox
import com.google.gson.annotations.SerializedName

data class RoomCommonBroadcastUserInfo(
    @SerializedName("identity")
    val identity: String = "",
    @SerializedName("nickname")
    val nickname: String = "",
    @SerializedName(value = "avatar", alternate = ["head_url"])
    val avatar: String = "",
    @SerializedName("nation_flag")
    val nationFlag: String = "",
    @SerializedName("avatar_box")
    var avatarBox: AvatarBox?
) {
    var displayName: String? = null

    var avatarResId: Int? = null


    // Replaces the user's display with the built-in default name and avatar
    fun resetToDefault() {
        displayName = "Chatbloom\u5c0f\u661f\u661f"
        avatarBox = null
        avatarResId = R.drawable.common_default_avatar_2023
    }


    fun getDisplayNameOrNickname(): String {
        return displayName ?: nickname
    }

    /**
     * Returns an Int drawable id after resetToDefault, otherwise the avatar URL String, so callers
     * must handle both types.
     */
    fun getAvatarOrFallback(): Any {
        return avatarResId ?: avatar
    }
}
