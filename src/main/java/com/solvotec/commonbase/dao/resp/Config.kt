/*
 * Holds the user's direct-message, moment and expiry settings parsed from JSON. They are passed
 * between components as a Parcel of three ints, written and read in the same order.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ql.g_2

/**
 * 设置
 */
@g_2
data class Config(
        // 私信设置
        @SerializedName(value = "dm") val chatSetting: Int,
        // 动态设置
        @SerializedName(value = "moment") val momentSetting: Int,
        // 过期时长
        @SerializedName(value = "expired_time") val expiredTime: Int
) : Parcelable {
    /**
     * A chatSetting other than 1 or 2, such as 0, makes both checks return false.
     */
    fun isChatSettingOne(): Boolean = chatSetting == 1

    fun isChatSettingTwo(): Boolean = chatSetting == 2

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(chatSetting)
        parcel.writeInt(momentSetting)
        parcel.writeInt(expiredTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads chatSetting, momentSetting and expiredTime by position, matching the order of
     * writeToParcel.
     */
    companion object CREATOR : Parcelable.Creator<Config> {
        override fun createFromParcel(parcel: Parcel) =
                Config(parcel.readInt(), parcel.readInt(), parcel.readInt())

        override fun newArray(size: Int): Array<Config?> {
            return arrayOfNulls(size)
        }
    }

}
