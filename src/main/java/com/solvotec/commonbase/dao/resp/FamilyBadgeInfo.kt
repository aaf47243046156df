/*
 * Carries the display data for a family badge (text, background picture, medal icon and text
 * color), deserialized by Gson and copied through Parcel as four nullable strings. writeToParcel
 * and createFromParcel use the same order, because Parcel stores values by position rather than by
 * name.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ql.g_2

@g_2
data class FamilyBadgeInfo(
    @SerializedName("badge_text")
    val badgeText: String?,

    @SerializedName("bottom_url")
    val badgeBgPic: String?,

    @SerializedName("medal")
    val badgeIconPic: String?,

    @SerializedName("text_color")
    val badgeTextColor: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FamilyBadgeInfo> {
            override fun createFromParcel(parcel: Parcel): FamilyBadgeInfo {
                return FamilyBadgeInfo(
                    badgeText = parcel.readString(),
                    badgeBgPic = parcel.readString(),
                    badgeIconPic = parcel.readString(),
                    badgeTextColor = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<FamilyBadgeInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null, so each field round-trips as null without a presence flag,
        // unlike the nullable Int fields in the other response classes.
        dest.writeString(badgeText)
        dest.writeString(badgeBgPic)
        dest.writeString(badgeIconPic)
        dest.writeString(badgeTextColor)
    }
}
