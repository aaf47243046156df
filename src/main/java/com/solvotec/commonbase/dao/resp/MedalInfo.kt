/*
 * Holds a medal's image URL, redirect URL and optional type, which Gson fills from JSON keys, and
 * passes them between Android components as a Parcelable. writeToParcel and createFromParcel must
 * use the same field order: image URL, redirect URL, then type.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ql.g_2

@g_2
data class MedalInfo(
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("redirect_url")
    val redirectUrl: String,
    @SerializedName("type")
    val type:String? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeString(redirectUrl)
        // Type may be null; it is read back without !!, so a missing type survives the round trip
        // as null.
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MedalInfo> {
        override fun createFromParcel(parcel: Parcel): MedalInfo {
            // The first two reads use !!, so a parcel holding null in either URL slot throws
            // NullPointerException here.
            return MedalInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MedalInfo?> {
            return arrayOfNulls(size)
        }
    }
}
