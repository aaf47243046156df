/*
 * Describes one noble tier: ranking, short and long names, honour thresholds, valid days,
 * privilege ids and a medal picture URL, which Gson maps from JSON. All fields are parcelled in
 * constructor order. The Int list is written as its size followed by each value, and
 * createFromParcel rebuilds it by reading that size first. NobleDescData writes Nobles back to
 * back, so any added field must be written and read at the same position.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ql.g_2

@g_2
data class Noble(
    @SerializedName("ranking")
    val level: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("long_name")
    val longName: String,

    @SerializedName("attain_honour")
    val attainHonour: Int,
    @SerializedName("preserve_honour")
    val preserveHonour: Int,
    @SerializedName("valid_days")
    val validDays: Int,
    @SerializedName("privileges")
    val privileges: List<Int>,

    @SerializedName("medal_pic")
    val mediaSvgaUrl: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(level)
        parcel.writeString(name)
        parcel.writeString(longName)
        parcel.writeInt(attainHonour)
        parcel.writeInt(preserveHonour)
        parcel.writeInt(validDays)
        // For example, privileges [3, 7] writes 2, 3, 7, while an empty list writes only 0.
        parcel.writeInt(privileges.size)
        privileges.forEach {
            parcel.writeInt(it)
        }
        // This is written after the list, so the reader can only reach it once it has read exactly
        // the counted number of ints.
        parcel.writeString(mediaSvgaUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Noble> {
        override fun createFromParcel(parcel: Parcel): Noble {
            // Kotlin evaluates constructor arguments left to right, so the reads below line up
            // with the write order.
            return Noble(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.let {
                    // A wrong count would shift every later read, including mediaSvgaUrl and any
                    // Nobles parcelled after this one.
                    val size = it.readInt()
                    val list = mutableListOf<Int>()
                    for (i in 0 until size) {
                        list.add(it.readInt())
                    }
                    list
                },
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Noble?> {
            return arrayOfNulls(size)
        }
    }
}
