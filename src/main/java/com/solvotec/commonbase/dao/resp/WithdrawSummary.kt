package com.solvotec.commonbase.dao.resp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The withdraw page's state: bean balance, cashed amount, the bound accounts of each channel and
 * the amount limits. Money amounts are in cents.
 */
@Parcelize
data class WithdrawSummary(
    @SerializedName("balance") val balance: Int = 0,
    @SerializedName("currency_symbol") val currencySymbol: String = "",
    @SerializedName("cash_amount") val cashAmount: Long = 0,
    @SerializedName("withdraw_count") val withdrawCount: Int? = null,
    @SerializedName("show_alipay") val showAlipay: Boolean = false,
    @SerializedName("show_paypal") val showPaypal: Boolean = false,
    @SerializedName("show_bank") val showBank: Boolean = false,
    @SerializedName("alipay_account") val alipayAccount: String? = null,
    @SerializedName("alipay_number") val alipayNumber: String? = null,
    @SerializedName("alipay_name") val alipayName: String? = null,
    @SerializedName("bind_url") val bindUrl: String? = null,
    @SerializedName("paypal_account") val paypalAccount: String? = null,
    @SerializedName("bank_account") val bankAccount: String? = null,
    @SerializedName("tip") val tip: String? = null,
    @SerializedName("can_withdraw") val canWithdraw: Boolean = false,
    @SerializedName("info_filled") val infoFilled: Boolean? = null,
    // The channel the withdraw goes through: 0, 1 or 2, and the account bound on it.
    @SerializedName("channel") val channel: Int = -1,
    @SerializedName("account") val account: String? = null,
    @SerializedName("min_amount") val amountInCents: Int = 0,
    @SerializedName("limit") val withdrawLimit: WithdrawLimit = WithdrawLimit(),
    // Cash per coin, e.g. 0.3339: 10 coins show 3.33.
    @SerializedName("rate") val rate: Float = 0f,
) : Parcelable {
    val isChannelZero: Boolean get() = channel == 0
    val isChannelOne: Boolean get() = channel == 1
    val isChannelTwo: Boolean get() = channel == 2

    /** The amounts one withdraw may take; a null max has no upper cap. */
    @Parcelize
    data class WithdrawLimit(
        @SerializedName("min") val min: Int = 0,
        @SerializedName("max") val max: Int? = null,
    ) : Parcelable
}
