/*
 * Holds one noble status record that Gson fills from JSON through the SerializedName keys and that
 * Android passes as a Parcelable. writeToParcel writes the eight Int fields in constructor order,
 * and CREATOR reads them back in that same order, so the two must change together.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ql.g_2

@g_2
data class NobleInfo(
        @SerializedName("ranking") val level: Int,
        @SerializedName("preserve_day") val preserveDay: Int,
        @SerializedName("reset_time") val resetTime: Int,
        @SerializedName("period_honour") val periodHonour: Int,
        @SerializedName("ranking_honour") val rankingHonour: Int,
        @SerializedName("expired_time") val expiredTime: Int,
        @SerializedName("hide") var hide: Int,// 是否隐身：1为隐身
        @SerializedName("next_package_time") var giftPackAvailableTime: Int
) : Parcelable {
    /**
     * Read-only alias that returns expiredTime unchanged.
     */
    val expireTime: Int get() = expiredTime

    /**
     * nobleLevel and getLevelValue both return level, which is filled from the JSON key ranking,
     * so all three always agree.
     */
    val nobleLevel: Int get() = level
    fun getLevelValue(): Int = level

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * mechanism looks for it when rebuilding instances.
         */
        @JvmField
        final val CREATOR = object : Parcelable.Creator<NobleInfo> {
            override fun createFromParcel(parcel: Parcel): NobleInfo {
                // Each readInt takes the next value written by writeToParcel, so argument position
                // decides the field: the first read becomes level and the eighth becomes
                // giftPackAvailableTime.
                return NobleInfo(
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<NobleInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * True only when level is above 6: level 7 gives true, and level 6 gives false.
     */
    val isHighLevel: Boolean get() = level > 6

    /**
     * Any hide value other than 1, such as 0 or 2, counts as not hidden.
     */
    fun isHidden(): Boolean = hide == 1

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(level)
            writeInt(preserveDay)
            writeInt(resetTime)
            writeInt(periodHonour)
            writeInt(rankingHonour)
            writeInt(expiredTime)
            writeInt(hide)
            writeInt(giftPackAvailableTime)
        }
    }
}
