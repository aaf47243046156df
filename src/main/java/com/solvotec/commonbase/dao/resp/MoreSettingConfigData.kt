/*
 * Wraps an optional list of named setting links, filled from the JSON key "more_url", and flattens
 * it into a Parcel. The list is written as a presence flag, then a count, then each
 * MoreSettingConfigInfo's own fields in order. createFromParcel reads the same sequence back, so
 * the two methods must stay in step.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ql.g_2

@g_2
data class MoreSettingConfigData(
    @SerializedName("more_url")
    val settingList: List<MoreSettingConfigInfo>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks a null list, 1 a present one followed by its size
        if (settingList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(settingList.size)
            // Items carry no length markers of their own, so the reader relies on the count
            // written above to know where the list ends.
            settingList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MoreSettingConfigData> {
        override fun createFromParcel(parcel: Parcel): MoreSettingConfigData {
            // For example, an empty list writes 1 then 0 and reads back as an empty list, not as
            // null.
            val list = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = mutableListOf<MoreSettingConfigInfo>()
                for (i in 0 until size) {
                    // Each call reads exactly the two strings that
                    // MoreSettingConfigInfo.writeToParcel wrote for one entry.
                    list.add(MoreSettingConfigInfo.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return MoreSettingConfigData(list)
        }

        override fun newArray(size: Int): Array<MoreSettingConfigData?> {
            return arrayOfNulls(size)
        }
    }
}
