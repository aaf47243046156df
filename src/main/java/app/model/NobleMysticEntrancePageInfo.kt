/*
 * Gson-mapped state for a noble mystic entrance page: enable, purchase, ban and requirement flags,
 * the minimum noble level, and strings for identity, serial number, expire time and remain time.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and keys
 * missing from the reply keep these defaults.
 */
data class NobleMysticEntrancePageInfo(

    @SerializedName("is_enable")
    val isEnable: Boolean = false,

    @SerializedName("identity")
    val identity: String = "",

    @SerializedName("is_purchased")
    val isPurchased: Boolean = false,

    @SerializedName("serial_number")
    val serialNumber: String = "",

    @SerializedName("expire_time")
    val expireTime: String = "",

    @SerializedName("mystery_man_switch")
    val isTurnOnMysticFunction: Boolean? = null,

    @SerializedName("is_user_banned")
    val isUserBanned: Boolean = false,

    @SerializedName("noble_requirement")
    val minNobleLevel: Int = 0,

    @SerializedName("is_meet_requirement")
    val isMeetNobleRequirements: Boolean = false,

    @SerializedName("remain_time")
    val remainTime: String = ""
) {

    /**
     * Read-only alias of isTurnOnMysticFunction, which stays null when the reply gives no
     * mystery_man_switch value, unlike the other flags that fall back to false.
     */
    val turnOnMysticFunction: Boolean? get() = isTurnOnMysticFunction

}
