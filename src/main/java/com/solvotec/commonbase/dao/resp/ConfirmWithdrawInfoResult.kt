/*
 * Holds a withdrawal confirmation: token, income, service charge, currency code, channel and
 * account. It is parceled in constructor order and read back in that order. The read-only
 * properties expose the same values under other names and turn the channel and currency codes into
 * flags and a display prefix.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ql.g_2

@g_2
data class ConfirmWithdrawInfoResult(
        @SerializedName(value = "token") val token: String,
        @SerializedName(value = "income") val income: Int,                      // 收益
        @SerializedName(value = "service_charge") val serviceCharge: Int,       // 服务费
        @SerializedName(value = "monetary_unit") val monetaryUnit: Int,         // 货币单位, 0(人民币), 1(美元), 3(港元)
        @SerializedName(value = "channel") val channel: Int,                    // 渠道
        @SerializedName(value = "account") val account: String = ""             // 渠道帐号
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeInt(income)
        parcel.writeInt(serviceCharge)
        parcel.writeInt(monetaryUnit)
        parcel.writeInt(channel)
        parcel.writeString(account)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConfirmWithdrawInfoResult> {
        /**
         * Both strings are read with !!. writeToParcel always writes a non-null token and account,
         * so a parcel it produced does not fail here.
         */
        override fun createFromParcel(parcel: Parcel): ConfirmWithdrawInfoResult {
            return ConfirmWithdrawInfoResult(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ConfirmWithdrawInfoResult?> {
            return arrayOfNulls(size)
        }
    }


    val isChannelZero: Boolean get() = channel == 0
    val isChannelOne: Boolean get() = channel == 1
    val isChannelTwo: Boolean get() = channel == 2
    val incomeValue: Int get() = income
    val serviceChargeValue: Int get() = serviceCharge
    val accountValue: String get() = account
    val tokenValue: String get() = token
    /**
     * Renames the getter on the JVM, because it would otherwise compile to getCurrencySymbol() and
     * clash with the function below.
     */
    @get:JvmName("currencySymbolValue")
    val currencySymbol: String get() = getCurrencySymbol()

    /**
     * Maps monetaryUnit 0 to "CNY ￥", 1 to "USD $" and 3 to "HKD $"; other codes, such as 2, give
     * an empty string.
     */
    fun getCurrencySymbol(): String = when (monetaryUnit) {
        0 -> "CNY ￥"
        1 -> "USD $"
        3 -> "HKD $"
        else -> ""
    }

}
