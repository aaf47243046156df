/*
 * Gson maps each key to a field, with head_url landing in avatar; strings default to empty and
 * avatarBox to null when a key is absent.
 */
package app.model2

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.AvatarBox

/**
 * A user shown on an in-app notice.
 */
data class NoticeUser(
    @SerializedName("identity") val identity: String = "",
    @SerializedName("head_url") val avatar: String = "",
    @SerializedName("nickname") val nickname: String = "",
    @SerializedName("nation_flag") val nationFlag: String = "",
    @SerializedName("avatar_box") val avatarBox: AvatarBox? = null,
) {
    /**
     * Plain pass-through getters under a Value suffix.
     */
    val identityValue: String get() = identity
    val avatarValue: String get() = avatar
    val nicknameValue: String get() = nickname
    val nationFlagValue: String get() = nationFlag
    val avatarBoxValue: AvatarBox? get() = avatarBox
}
