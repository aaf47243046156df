/*
 * Models a family-activity contribution notice read from JSON: the family's name, avatar and level
 * (read from the "rank" key), a multi-language message, a barrage background, the contributing
 * user and a multi-language hot_map list. Only the badge is nullable, and it defaults to null.
 */
package app.room

import app.model2.MultiLangStrInfo
import app.model2.MultiLangStrListInfo
import app.user.info.BasicAvatarBoxUserInfo
import com.solvotec.commonbase.dao.resp.FamilyBadgeInfo
import com.google.gson.annotations.SerializedName

data class RoomFamilyActivityContributeNotice(
    @SerializedName("group_name")
    val familyName: String,
    @SerializedName("head_url")
    val familyAvatar: String,
    @SerializedName("rank")
    val familyLevel: Int,
    @SerializedName("score")
    val contribution: String,
    @SerializedName("msg")
    val contentInfo: MultiLangStrInfo,
    @SerializedName("background")
    val barrageBg: String,
    @SerializedName("user")
    val user: BasicAvatarBoxUserInfo,
    @SerializedName("badge")
    val badge: FamilyBadgeInfo? = null,
    @SerializedName("hot_map")
    val langStrList: MultiLangStrListInfo
)
