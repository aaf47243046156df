/*
 * Pairs a noble level with five title strings, one for each JSON key suffix zh, en, vi, th and in.
 * Gson fills it, and it is carried as a Parcelable. The level is written first and the strings
 * follow in a fixed order that createFromParcel must repeat exactly.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ql.g_2

@g_2
data class NobleTitleInfo (
        //贵族等级
        @SerializedName("noble_level") val nobleLevel: Int,
        @SerializedName("noble_title_zh") val nobleTitleUrlZh: String,
        @SerializedName("noble_title_en") val nobleTitleUrlEn: String,
        @SerializedName("noble_title_vi") val nobleTitleUrlVi: String,
        @SerializedName("noble_title_th") val nobleTitleUrlTh: String,
        @SerializedName("noble_title_in") val nobleTitleUrlIn: String
) : Parcelable {

    companion object {
        @JvmField
        final val CREATOR = object : Parcelable.Creator<NobleTitleInfo> {
            override fun createFromParcel(parcel: Parcel): NobleTitleInfo {
                // Swapping any two readString calls would quietly put one title into another
                // field, because all five are plain Strings and nothing checks which is which.
                return NobleTitleInfo(
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<NobleTitleInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any field added here must be read at the same position in createFromParcel, or every later
     * read shifts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(nobleLevel)
            writeString(nobleTitleUrlZh)
            writeString(nobleTitleUrlEn)
            writeString(nobleTitleUrlVi)
            writeString(nobleTitleUrlTh)
            writeString(nobleTitleUrlIn)
        }
    }
}
