/*
 * Carries a ranking entry's title, logo and web page link, read by Gson and parcelled in the order
 * title, logo, h5Url.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ql.g_2

@g_2
data class RoomRank(
    @SerializedName("title")
    val title: String,
    @SerializedName("logo")
    val logo: String,
    @SerializedName("h5_url")
    val h5Url: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(logo)
        parcel.writeString(h5Url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoomRank> {
        override fun createFromParcel(parcel: Parcel): RoomRank {
            // Every read asserts non-null, so a parcel written with a null string throws here
            // instead of building an entry.
            return RoomRank(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RoomRank?> {
            return arrayOfNulls(size)
        }
    }

}
