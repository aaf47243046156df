/*
 * Carries a room host, its guest list and a stage number, filled from JSON by Gson and passed
 * between Android components through Parcel. writeToParcel and RoomCpInfoCreator must keep the
 * same field order: host, guest count, each guest, then stage.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ql.g_2

@g_2
data class RoomCpInfo(
    @SerializedName("host") val host: RoomMember,
    @SerializedName("guests") val guestList: List<RoomCpGuestInfo>,
    @SerializedName("stage") val stage: Int,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        host.writeToParcel(dest, flags)
        // The count prefix tells the reader how many guests follow; an empty list writes 0 and
        // reads back as an empty list.
        dest.writeInt(guestList.size)
        guestList.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(stage)
    }

    companion object {
        @JvmField
        val CREATOR =
            RoomCpInfoCreator()
    }

    class RoomCpInfoCreator : Parcelable.Creator<RoomCpInfo> {
        override fun createFromParcel(parcel: Parcel): RoomCpInfo {
            // Reads mirror the write order, so stage is read last, only after every guest has been
            // consumed.
            val host = RoomMember.CREATOR.createFromParcel(parcel)
            val guestSize = parcel.readInt()
            val guestList = ArrayList<RoomCpGuestInfo>(guestSize).apply {
                repeat(guestSize) {
                    add(RoomCpGuestInfo.CREATOR.createFromParcel(parcel))
                }
            }
            return RoomCpInfo(
                host,
                guestList,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RoomCpInfo?> {
            return arrayOfNulls(size)
        }
    }
}
