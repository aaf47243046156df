package app.model

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin emits a no-arg constructor and Gson keeps these defaults
 * for absent keys.
 */
data class NobleMysticEntrancePageInfo(

    @SerializedName("is_enable")
    private val isEnable: Boolean = false,

    @SerializedName("identity")
    private val identity: String = "",

    @SerializedName("is_purchased")
    private val isPurchased: Boolean = false,

    @SerializedName("serial_number")
    private val serialNumber: String = "",

    @SerializedName("expire_time")
    private val expireTime: String = "",

    @SerializedName("mystery_man_switch")
    private val isTurnOnMysticFunction: Boolean? = null,

    @SerializedName("is_user_banned")
    private val isUserBanned: Boolean = false,

    @SerializedName("noble_requirement")
    private val minNobleLevel: Int = 0,

    @SerializedName("is_meet_requirement")
    private val isMeetNobleRequirements: Boolean = false,

    @SerializedName("remain_time")
    private val remainTime: String = ""
) {

    /**
     * Times are raw strings, never parsed; empty when absent.
     */
    fun getExpireTime() = expireTime

    fun getIdentity() = identity

    fun getMinNobleLevel() = minNobleLevel

    fun getRemainTime() = remainTime

    fun getSerialNumber() = serialNumber

    fun isEnable() = isEnable

    fun isMeetNobleRequirements() = isMeetNobleRequirements

    fun isPurchased() = isPurchased

    /**
     * Null when "mystery_man_switch" is absent; the other flags default to false instead.
     */
    fun getTurnOnMysticFunction() = isTurnOnMysticFunction

    fun isUserBanned() = isUserBanned
}
