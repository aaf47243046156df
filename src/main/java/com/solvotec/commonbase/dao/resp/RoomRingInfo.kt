/*
 * Holds a ring dress item: its optional id, the identities it applies to, and optional picture and
 * resource strings. It is read by Gson and passed as a Parcelable.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ql.g_2

@g_2
data class RoomRingInfo(
    @SerializedName("id")
    val dressId: Int?,
    @SerializedName("identity_list")
    val userIds: List<String>,
    @SerializedName("resource_pic")
    val pic: String?,
    @SerializedName("resource")
    val resource: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null dressId writes a single 0, and otherwise a 1 followed by the id, which matches
        // the marker check in createFromParcel.
        dressId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeStringList(userIds)
        parcel.writeString(pic)
        parcel.writeString(resource)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoomRingInfo> {
        override fun createFromParcel(parcel: Parcel): RoomRingInfo {
            return RoomRingInfo(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.createStringArrayList()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RoomRingInfo?> {
            return arrayOfNulls(size)
        }
    }
}
