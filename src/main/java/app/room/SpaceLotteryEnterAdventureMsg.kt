/*
 * Carries a space-lottery adventure-entry notice for a room, deserialized with Gson field names,
 * and passes the fixed priority 4 to PrioritizedItem. The display getters read the mutable alias,
 * nickname, avatar and blockedAvatar fields, so calling resetToDefault first makes them return the
 * default name and the drawable resource instead of the sender's data.
 */
package app.room

import app.log.AppLangHelper
import app.room.broadcast.PrioritizedItem
import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.AvatarBox

data class SpaceLotteryEnterAdventureMsg(
    @SerializedName("room_id")
    val roomId: String? = null,
    @SerializedName("avatar")
    var avtarBox: AvatarBox?,
    @SerializedName("prop_name_language")
    val propNameLang: Map<String, String>?,
    @SerializedName("prop_pic")
    val propPic: String,
    @SerializedName("prop_id")
    val propId: Int,
    @SerializedName("nickname")
    var nickname: String,
    @SerializedName("identity")
    val identity: String,
    @SerializedName("head_url")
    var avatar: String,
    @SerializedName("national_flag")
    val nationalFlag: String? = "",
    @SerializedName("local_alias")
    var alisa: String?,
    @SerializedName("local_blocked_avatar")
    var blockedAvatar: Int? = null,
    @SerializedName("exposure_seconds")
    val exposureSeconds: Int = 0  // 曝光秒数
) : PrioritizedItem(PRIORITY_SPACE_LOTTERY) {

    companion object {
        private const val PRIORITY_SPACE_LOTTERY = 4
    }

    /**
     * 重置为默认值
     * 设置默认昵称和默认头像
     */
    fun resetToDefault() {
        // 默认昵称
        alisa = "Examplechat小星星"
        nickname = "Examplechat小星星"
        // 默认头像（清空 avatar，使用默认的 blockedAvatar）
        avatar = ""
        blockedAvatar = R.drawable.room_bg_head
        // 清空头像框
        avtarBox = null
    }

    /**
     * 获取显示用的头像（优先使用 blockedAvatar，即默认头像的资源ID，否则使用 avatar）
     */
    fun getDisplayAvatar(): Any? {
        // Returns an Int resource ID whenever blockedAvatar is set, otherwise the avatar String,
        // so callers must handle both types.
        return blockedAvatar ?: avatar
    }

    /**
     * 获取显示用的昵称（优先使用 local_alias）
     */
    fun getDisplayName(): String {
        // An empty alias counts as missing, so an alisa of "" returns nickname.
        return alisa?.takeIf { it.isNotEmpty() } ?: nickname
    }

    /**
     * 获取当前语言的道具名称（缺省使用英文）
     */
    fun getLocalizedPropName(): String {
        // A null map, or one with neither the current language nor "en", yields an empty string.
        return propNameLang?.get(AppLangHelper.getCurrentLang()) 
            ?: propNameLang?.get("en") 
            ?: ""
    }
}
