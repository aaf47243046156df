package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import o8.c_2
import ql.g_2

@g_2
data class MedalInfo(
    @c_2("image_url")
    val imageUrl: String,
    @c_2("redirect_url")
    val redirectUrl: String,
    @c_2("type")
    val type:String? = null

) : Parcelable {

    /**
     * Write order must match the reads in createFromParcel; only type may be null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeString(redirectUrl)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MedalInfo> {
        /**
         * The two URL reads use !!, so a null there throws.
         */
        override fun createFromParcel(parcel: Parcel): MedalInfo {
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
