/*
 * Holds a noble level and its upgrade resource string, read from JSON by Gson and passed as a
 * Parcelable whose write and read order is the level, then the resource.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ql.g_2

@g_2
data class NobleUpgradeResInfo(
    @SerializedName("noble_level") val nobleLevel: Int,
    @SerializedName("noble_upgrade_res") val nobleRes: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(nobleLevel)
            writeString(nobleRes)
        }
    }

    companion object CREATOR : Parcelable.Creator<NobleUpgradeResInfo> {
        override fun createFromParcel(parcel: Parcel): NobleUpgradeResInfo {
            // The !! throws if the string read is null; writeToParcel always writes the non-null
            // nobleRes, so a parcel it produced yields a value.
            return NobleUpgradeResInfo(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<NobleUpgradeResInfo?> {
            return arrayOfNulls(size)
        }
    }
}
