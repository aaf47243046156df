/*
 * Holds two first-charge flags read from JSON.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Neither flag has a default, so both must be passed to the constructor.
 */
data class FirstChargeRecordInfo(
    /**
     * 是否未进行过 yee 币充值。
     */
    @field:SerializedName("yee")
    val yeeCoinNotCharge: Boolean,
    /**
     * 是否未进行过会员充值。
     */
    @field:SerializedName("vip")
    val vipNotCharge: Boolean
)
