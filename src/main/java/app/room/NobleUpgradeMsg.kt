/*
 * Holds a noble-rank upgrade notice that Gson fills from JSON and that is queued as a
 * PrioritizedItem of type 1. Its user can be blanked to a fixed placeholder name and a bundled
 * default avatar, and the derived properties resolve which avatar and name to show.
 */
package app.room

import app.room.broadcast.PrioritizedItem
import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.AvatarBox

data class NobleUpgradeMsg(
    @SerializedName("identity") val userId: String,
    @SerializedName("nickname") var nickname: String,
    @SerializedName("noble_ranking") val nobleLevel: Int,
    @SerializedName("head_url") var avatar: String,
    @SerializedName("nation_flag") val nationFlag: String,
    @SerializedName("local_alisa")var alisa: String? = null,
    @SerializedName("avatar_box")var avatarBox: AvatarBox? = null,
    @SerializedName("local_blocked_avatar")var blockedAvatar: Int?=null,
    /**
     * 展示时间 (秒)
     */
    @SerializedName("exposure_seconds")
    val exposureSeconds: Int = 0
):PrioritizedItem(1){
    /**
     * Also sets blockedAvatar to a drawable resource, so localBlockedAvatarOrUrl then returns that
     * Int instead of the emptied URL.
     */
    fun resetToDefaults(){
        nickname = "Demochat小星星"
        avatar = ""
        alisa = "Demochat小星星"
        avatarBox =null
        blockedAvatar = R.mipmap.ic_room_default_avatar
    }
    /**
     * Yields the resource Int when one is set, otherwise the avatar URL String, hence the Any?
     * type.
     */
    val localBlockedAvatarOrUrl: Any? get()=blockedAvatar ?: avatar
    /**
     * Only a null alias falls back to nickname; an empty alias is returned as it is.
     */
    val displayName:String
        get()=alisa ?: nickname
}
