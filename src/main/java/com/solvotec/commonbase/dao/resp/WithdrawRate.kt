/*
 * Holds an exchange rate and a service charge rate as ints parsed from JSON and parcels them in
 * that order.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ql.g_2

// 当前汇率和收取手续费的比率
@g_2
data class WithdrawRate(
    @SerializedName("rate")
    val exchangeRate: Int,
    @SerializedName("service_charge_rate")
    val serviceRate: Int
) : Parcelable {
    /**
     * A read-only alias for exchangeRate that matches the JSON key name rate. It is outside the
     * constructor, so it is never parceled on its own.
     */
    val rate: Int get() = exchangeRate
    class WithdrawRateCreator : Parcelable.Creator<WithdrawRate> {
        override fun createFromParcel(parcel: Parcel): WithdrawRate {
            // The first int read is exchangeRate and the second is serviceRate, matching
            // writeToParcel.
            return WithdrawRate(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<out WithdrawRate?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(exchangeRate)
        parcel.writeInt(serviceRate)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WithdrawRate> = WithdrawRateCreator()
    }
}
