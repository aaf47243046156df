/*
 * Holds a user record that Gson reads from snake_case JSON keys, plus checks derived from its
 * fields: which flag to show, VIP expiry in milliseconds, and status tests. The special-identity
 * checks affect the flag and VIP results.
 */
package app.model

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.AvatarBox

/**
 * 真实user信息
 */
data class ConvUserData(
    @SerializedName("identity") val identity: String,
    @SerializedName("nick_name") val nickname: String,
    @SerializedName("head_url") val headUrl: String,
    @SerializedName("nation_flag") val nationFlag: String?,
    @SerializedName("vip_expire") val vipExpire: Long?,
    /** 是否已关注  */
    @SerializedName("is_follow") var isFollow: Boolean,
    /** 是否是我的粉丝  */
    @SerializedName("is_fans") val isFans: Boolean,
    /** 本地更新时间 */
    @SerializedName("local_update_time") var updateTime: Long = System.currentTimeMillis(),
    @SerializedName("local_is_online") var isOnline: Boolean,
    @SerializedName("noble_ranking") var nobleLevel: Int = 0,
    @SerializedName("alias") var alias: String? = null,
    @SerializedName("status") val status: Int? = 1,
    @SerializedName("bubble") val bubble: BubbleDressInfo? = null,
    @SerializedName("avatar_box") val avatarBox: AvatarBox? = null,
    @SerializedName("country_id") val countryId: Int?

) {
    /**
     * Identities 1000 and 2000 always get an empty flag; any other identity falls back to empty
     * only when nationFlag is null.
     */
    fun nationFlagOrEmpty() = when {
        isIdentity1000() -> ""
        isIdentity2000() -> ""
        else -> nationFlag ?: ""
    }

    /**
     * vipExpire is treated as seconds and a null becomes 0, so 5 gives 5000 and null gives 0.
     */
    fun getVipExpireMillis() = ((vipExpire ?: 0) * 1000L)

    //特殊身份： 8888、6666
    fun isSpecialIdentity() = identity == "8888" || identity == "6666"

    //国籍 999
    fun isCountry999() = countryId != null && countryId == 999

    //特殊身份：2000
    fun isIdentity2000() = identity == "2000"

    //特殊身份：1000
    fun isIdentity1000() = identity == "1000"

    /**
     * Identities 8888 and 6666 are never active, whatever vipExpire holds; for other users the
     * expiry must be later than the current clock.
     */
    fun isVipActive() = !isSpecialIdentity() && getVipExpireMillis() > System.currentTimeMillis()

    /**
     * A null status matches neither -1 nor -2.
     */
    fun isStatusMinusOne() = status != null && status == -1

    fun isStatusMinusTwo() = status != null && status == -2
}
