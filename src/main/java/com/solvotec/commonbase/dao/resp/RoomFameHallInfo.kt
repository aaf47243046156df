/*
 * Describes a room's fame hall entry with a jump URL, status and picture, read from JSON by Gson
 * and parcelled as URL, status, then picture.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ql.g_2

@g_2
data class RoomFameHallInfo(
    @SerializedName("url") val jumpUrl: String,
    @SerializedName("status") val status: Int,
    @SerializedName("pic") val pic: String,
) : Parcelable {
    /**
     * Only status 1 counts as active; 0 or any other value gives false.
     */
    val isActive get() = status == 1

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(jumpUrl)
        dest.writeInt(status)
        dest.writeString(pic)
    }

    companion object {
        @JvmField
        val CREATOR =
            RoomFameHallInfoCreator()
    }

    class RoomFameHallInfoCreator : Parcelable.Creator<RoomFameHallInfo> {
        override fun createFromParcel(parcel: Parcel): RoomFameHallInfo {
            return RoomFameHallInfo(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RoomFameHallInfo?> {
            return arrayOfNulls(size)
        }
    }
}
