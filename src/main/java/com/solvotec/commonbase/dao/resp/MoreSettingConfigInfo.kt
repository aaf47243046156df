/*
 * Pairs a setting's display name with its URL and parcels them as two strings, name first.
 * MoreSettingConfigData calls writeToParcel and CREATOR.createFromParcel directly for each list
 * entry, so this two-string layout is also part of that class's format.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ql.g_2

@g_2
data class MoreSettingConfigInfo(
    @SerializedName("name")
    val name: String,
    @SerializedName("url")
    val url: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MoreSettingConfigInfo> {
        override fun createFromParcel(parcel: Parcel): MoreSettingConfigInfo {
            // Both reads use !!, so a null in either string slot throws NullPointerException.
            return MoreSettingConfigInfo(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MoreSettingConfigInfo?> {
            return arrayOfNulls(size)
        }
    }
}
