/*
 * Holds one card's id, resource string and optional svgaRes string as read by Gson, and parcels
 * them as an int and two strings in declaration order.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoveCardInfo(
    @SerializedName("id") val id: Int,
    @SerializedName("resource") val resource: String,
    @SerializedName("svga_resource") val svgaRes: String?
) : Parcelable {

    /**
     * Fields are read in the order writeToParcel writes them. A null resource makes the !! throw
     * NullPointerException, while svgaRes may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(resource)
        parcel.writeString(svgaRes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoveCardInfo> {
        override fun createFromParcel(parcel: Parcel): LoveCardInfo {
            return LoveCardInfo(parcel)
        }

        override fun newArray(size: Int): Array<LoveCardInfo?> {
            return arrayOfNulls(size)
        }
    }
}
