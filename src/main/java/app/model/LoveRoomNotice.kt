/*
 * Gson fills the notice from its JSON, each field under its snake_case key; where a key is missing
 * the defaults give empty strings, zeros and blank users, while ring and display seconds stay
 * null.
 */
package app.model

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.AvatarBox

/**
 * The "love room opened" in-app notice: the room, the couple and their ring.
 */
data class LoveRoomNotice(
    @SerializedName("room_id") val roomId: String = "",
    @SerializedName("left_user") val leftUser: User = User(),
    @SerializedName("right_user") val rightUser: User = User(),
    @SerializedName("ring") val ringInfo: RingInfo? = null,
    @SerializedName("relation_level") val relationLevel: Int = 0,
    @SerializedName("left_title_id") val leftTitleId: Int = 0,
    @SerializedName("right_title_id") val rightTitleId: Int = 0,
    @SerializedName("display_seconds") val displaySeconds: Int? = null,
) {
    /**
     * The Value getters return the fields unchanged, giving callers a second name for each.
     */
    val roomIdValue: String get() = roomId
    val leftUserValue: User get() = leftUser
    val rightUserValue: User get() = rightUser
    val ringInfoValue: RingInfo? get() = ringInfo
    val relationLevelValue: Int get() = relationLevel
    val leftTitleIdValue: Int get() = leftTitleId
    val rightTitleIdValue: Int get() = rightTitleId
    val displaySecondsValue: Int? get() = displaySeconds

    /**
     * Carries the same five user keys as NoticeUser, but here the head_url key keeps the name
     * headUrl instead of avatar.
     */
    data class User(
        @SerializedName("identity") val identity: String = "",
        @SerializedName("head_url") val headUrl: String = "",
        @SerializedName("nickname") val nickname: String = "",
        @SerializedName("nation_flag") val nationFlag: String = "",
        @SerializedName("avatar_box") val avatarBox: AvatarBox? = null,
    )

    /**
     * Both fields are nullable, so a ring may come with no id or no resource url.
     */
    data class RingInfo(
        @SerializedName("id") val id: Int? = null,
        @SerializedName("resource_url") val resourceUrl: String? = null,
    )
}
