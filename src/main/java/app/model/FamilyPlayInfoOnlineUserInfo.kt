/*
 * Describes one online user, read by Gson from snake_case JSON keys. avatarBox is the only
 * nullable field, so callers must handle a missing avatar box.
 */
package app.model

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.AvatarBox

data class FamilyPlayInfoOnlineUserInfo(
    @SerializedName("head_url")
    val headUrl: String,
    @SerializedName("role")
    val role: Int,
    @SerializedName("identity")
    val identity: String,
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("nation_flag")
    val nationFlag: String,
    @SerializedName("avatar_box")
    val avatarBox: AvatarBox?
) {
    /**
     * Returns the same reference as avatarBox, so it is null whenever the avatar box is absent.
     */
    val avatarInfo: AvatarBox? get() = avatarBox
}
