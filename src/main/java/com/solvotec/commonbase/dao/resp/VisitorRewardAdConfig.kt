/*
 * Holds visitor reward ad limits parsed from JSON and parcels them as the codeId string followed
 * by four ints. Note that maxShowCount is read from the JSON key today_max_exposure_count, so the
 * property name and the key differ.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ql.g_2

@g_2
data class VisitorRewardAdConfig(
    @SerializedName("code_id")
    val codeId: String,
    @SerializedName("max_load_count")
    val maxLoadCount: Int,
    @SerializedName("today_max_exposure_count")
    val maxShowCount: Int,
    @SerializedName("show_visitor_ad_max_user_index")
    val showVisitorAdMaxUserIndex: Int,
    // 每日最大领奖励次数
    @SerializedName("today_max_reward_count")
    val todayMaxRewardCount: Int,
) : Parcelable {
    class VisitorRewardAdConfigCreator : Parcelable.Creator<VisitorRewardAdConfig> {
        override fun createFromParcel(parcel: Parcel): VisitorRewardAdConfig {
            // The arguments are positional, so they must follow both the constructor order and the
            // write order: codeId, maxLoadCount, maxShowCount, showVisitorAdMaxUserIndex,
            // todayMaxRewardCount. Swapping two of the ints would silently mix up limits, because
            // all four share the same type.
            return VisitorRewardAdConfig(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<out VisitorRewardAdConfig?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Changing the order of any write here requires the same change in createFromParcel.
        dest.writeString(codeId)
        dest.writeInt(maxLoadCount)
        dest.writeInt(maxShowCount)
        dest.writeInt(showVisitorAdMaxUserIndex)
        dest.writeInt(todayMaxRewardCount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VisitorRewardAdConfig> = VisitorRewardAdConfigCreator()
    }
}
