/*
 * Gson-mapped user shown at a ranking entrance, with avatar and flag URLs plus an optional ring
 * and avatar box.
 */
package app.model

import com.solvotec.commonbase.dao.resp.AvatarBox
import com.google.gson.annotations.SerializedName

data class RankingEntranceUserInfo(
    @SerializedName("head_url") val headUrl: String = "",
    @SerializedName("nation_flag") val nationFlag: String = "",
    @SerializedName("ring") val ring: String? = null,
    @SerializedName("avatar_box") val avatarBox: AvatarBox? //虚拟形象
)
