/*
 * Holds a ring resource, with its id, picture and resource strings mapped from JSON by Gson, and
 * copies it through an Android Parcel so it can be passed between components.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RingInfo(
    @SerializedName("id")
    val dressId: Int,
    @SerializedName("resource_pic")
    val ringPic: String,
    @SerializedName("resource")
    val ringRes: String
) : Parcelable {

    /**
     * The id is written first, then the picture, then the resource, and createFromParcel reads
     * them positionally in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(dressId)
        dest.writeString(ringPic)
        dest.writeString(ringRes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RingInfo> {
        override fun createFromParcel(parcel: Parcel): RingInfo {
            // The assertions throw if either string arrives as null.
            return RingInfo(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RingInfo?> {
            return arrayOfNulls(size)
        }
    }
}
