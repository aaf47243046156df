/*
 * Gson model for one user shown in an activity message: nickname, identity, nation flag, an
 * optional avatar box, and an avatar value read from the JSON key "head_url". Only avatarBox is
 * declared nullable.
 */
package app.model2

import com.solvotec.commonbase.dao.resp.AvatarBox
import com.google.gson.annotations.SerializedName

data class CommonActivityMsgUserInfo(
    @SerializedName("avatar_box")
    val avatarBox: AvatarBox?,
    @SerializedName("head_url")
    val avatar: String,
    @SerializedName("identity")
    val identity: String,
    @SerializedName("nation_flag")
    val nationFlag: String,
    @SerializedName("nickname")
    val nickname: String
) {
    override fun toString(): String {
        return ("CommonActivityMsgUserInfo(" +
                "avatarBox=$avatarBox, " +
                "avatar=$avatar, " +
                "identity=$identity, " +
                "nationFlag=$nationFlag, " +
                "nickname=$nickname" +
                ")")
    }
}
