/*
 * Gson-mapped room notice for a ride dress, with the owner's display fields, resources and noble
 * data; the var fields can be overwritten after parsing.
 */
package app.model

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.AvatarBox

data class RoomRidesNotice(
        @SerializedName("identity")
        val id: String,
        @SerializedName("dress_id")
        val dressId: Int,
        @SerializedName("resource")
        val resourceList: List<String>,
        @SerializedName("cacheable")
        val cacheable: Int,
        @SerializedName("head_url")
        var headUrl: String,
        @SerializedName("nickname")
        var nickname: String,
        @SerializedName("avatar_box")
        var avatarBox: AvatarBox?,
        @SerializedName("dress_name")
        val dressNames: Map<String, String>,
        @SerializedName("country_icon")
        val national: String,
        @SerializedName("ranking")
        val nobleLevel: Int,
        @SerializedName("is_noble_dress")
        val isNobleRide: Boolean,
        @SerializedName("local_blocked_avatar")
        var blockedAvatar: Int? = null

) {

    /**
     * Replaces the owner's display fields with fixed defaults, so getBlockedAvatarOrHeadUrl then
     * yields the drawable id.
     */
    fun resetToDefault() {
        nickname = "Yeetalk\u5c0f\u661f\u661f";
        headUrl = "";
        avatarBox = null;
        // drawable resource id of the default avatar
        blockedAvatar = 2131231962;
    }

    /**
     * Returns the Int blockedAvatar when it is set, else the headUrl String; callers must handle
     * both types.
     */
    fun getBlockedAvatarOrHeadUrl(): Any {
        blockedAvatar?.let { return it };
        return headUrl;
    }
}
