/*
 * Immutable Gson-mapped record of one member's head image, identity, nickname and nation flag; of
 * these fields, only the avatar box may be null.
 */
package app.model

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.AvatarBox

data class FamilyPlayInfoMemberInRoomState(
    @SerializedName("head_url")
    val headUrl: String,
    @SerializedName("identity")
    val identity: String,
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("nation_flag")
    val nationFlag: String,
    @SerializedName("avatar_box")
    val avatarBox: AvatarBox?
)
