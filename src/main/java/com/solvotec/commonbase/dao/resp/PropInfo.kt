/*
 * Describes an item's expiry time, function type, multiplier, exchange address and whether it may
 * be given away, and round-trips these through a Parcel in constructor order.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ql.g_2

/**
 * 道具信息类
 */
@g_2
data class PropInfo(
    @SerializedName("expire_time")
    var expiredTime: Int = 0,           //过期时间

    @SerializedName("func_type")
    val funcType: Int = 0,             //道具类型

    @SerializedName("mulriple")
    val increaseCount: Double = 0.0,        //涨幅

    @SerializedName("exchange_address")
    val exchangeUrl: String?,   //兑换地址

    @SerializedName("enable_give")
    var enableGive: Int = 0,           // 转赠：1 可转增 0 不可转增
) : Parcelable {
    /**
     * Read-only aliases that return the matching constructor properties unchanged.
     */
    val funcTypeValue: Int get() = funcType
    val increaseCountValue: Double get() = increaseCount
    val exchangeUrlValue: String? get() = exchangeUrl

    /**
     * Only the value 1 counts as giftable; 0 or any other number yields false.
     */
    val isGiveEnabled: Boolean get() = enableGive == 1
    val expireTimeValue: Int get() = expiredTime
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order here must match createFromParcel's positional arguments. exchangeUrl is the
        // only nullable field, and writeString stores its null directly, so no presence flag is
        // needed.
        dest.writeInt(expiredTime)
        dest.writeInt(funcType)
        dest.writeDouble(increaseCount)
        dest.writeString(exchangeUrl)
        dest.writeInt(enableGive)
    }

    companion object CREATOR : Parcelable.Creator<PropInfo> {
        override fun createFromParcel(parcel: Parcel): PropInfo {
            return PropInfo(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PropInfo?> {
            return arrayOfNulls(size)
        }
    }


}
