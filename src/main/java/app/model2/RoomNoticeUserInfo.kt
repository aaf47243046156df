/*
 * Describes a user shown in a room notice, read by Gson. Every constructor parameter has a default
 * of 0 or null, and every field is mutable. getDisplayName prefers the local alias over the
 * nickname.
 */
package app.model2

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.entity.CountryInfo

/**
 * 房间用户信息
 * */
data class RoomNoticeUserInfo(
    @SerializedName("gender")
    var gender: Int = 0,
    @SerializedName("head_url")
    var headUrl: String? = null,
    @SerializedName("identity")
    var identity: String? = null,
    @SerializedName("in_country")
    var inCountry: CountryInfo? = null,
    @SerializedName("nick_name")
    var nickName: String? = null,
    /* 本地别名 */
    @SerializedName("local_alias")
    var alias: String? = null
) {
    /**
     * 获取显示名
     * */
    fun getDisplayName(): String? {
        // TextUtils.isEmpty treats both null and "" as empty, so an alias of "" yields nickName.
        // An alias of a single space is not empty and is returned.
        return if (TextUtils.isEmpty(alias)) {
            nickName
        } else {
            alias
        }
    }

    override fun toString(): String {
        return "MsgCreateRoomNoticeUserInfo(" +
                "gender=$gender" +
                ", headUrl=$headUrl" +
                ", identity=$identity" +
                ", inCountry=$inCountry" +
                ", nickName=$nickName" +
                ", alias=$alias" +
                ")"
    }
}
