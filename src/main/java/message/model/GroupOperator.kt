/*
 * Describes one user in group messages, mapping the server's snake_case JSON keys onto Kotlin
 * properties.
 */
package message.model

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.AvatarBox

/**
 * Every property has a default, so absent keys keep it; head_frame and country_icon arrive as
 * avatarBox and nationalFlag.
 */
data class GroupOperator(
    @SerializedName("apply_id")
    var applyId: Int? = 0,
    @SerializedName("identity")
    var identity: String? = null,
    @SerializedName("nick_name")
    var nickName: String? = "",
    @SerializedName("role")
    var role: String? = "",
    @SerializedName("head_frame")
    var avatarBox: AvatarBox? = null,
    @SerializedName("noble_ranking")
    var nobleRanking: Int? = 0,
    @SerializedName("head_url")
    var headUrl: String? = "",
    @SerializedName("country_icon")
    var nationalFlag: String? = "",
)
