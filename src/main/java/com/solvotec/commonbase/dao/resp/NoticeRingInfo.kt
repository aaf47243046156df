/*
 * Describes a notice ring item by id, picture and resource, parsed from JSON and carried as a
 * Parcelable.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ql.g_2

@g_2
data class NoticeRingInfo(
    @SerializedName("id") val dressId: Int?,
    @SerializedName("resource_pic") val pic: String?,
    @SerializedName("resource") val resource: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The Int id needs a 0/1 presence flag to keep a null, while the two strings go through
        // writeString, which records a null itself. createFromParcel reads the flag, then the
        // optional id, then pic and resource, in this order.
        if (dressId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(dressId)
        }
        dest.writeString(pic)
        dest.writeString(resource)
    }

    companion object CREATOR : Parcelable.Creator<NoticeRingInfo> {
        override fun createFromParcel(parcel: Parcel): NoticeRingInfo {
            return NoticeRingInfo(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }, parcel.readString(), parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NoticeRingInfo?> {
            return arrayOfNulls(size)
        }
    }
}
