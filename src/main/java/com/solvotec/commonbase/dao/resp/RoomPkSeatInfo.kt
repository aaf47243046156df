/*
 * Describes one seat in a PK room, read from JSON by Gson and passed as a Parcelable. The seat
 * holds a status, an optional seat number, an optional member, a party and an apply flag. Each
 * nullable field is written as a marker int: 0 for null, or 1 followed by the value.
 * createFromParcel checks those markers in the same order, so the two methods must change
 * together.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ql.g_2

@g_2
data class RoomPkSeatInfo(
    @SerializedName("status")
    val status: Int,
    @SerializedName("seat_no")
    val seatNo: Int?,
    @SerializedName("room_member")
    val member: RoomMember?,
    @SerializedName("party")
    val party: Int,
    @SerializedName("is_apply")
    var isApplying: Boolean = false
) : Parcelable {
    val isApplyingFlag: Boolean get() = isApplying

    val isStatusZero: Boolean get() = status == 0

    val memberValue: RoomMember? get() = member

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(status)
        if (seatNo == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(seatNo)
        }
        if (member == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The member is written inline, so RoomMember's own read must consume exactly what
            // this write produces for party and the flag to line up after it.
            member.writeToParcel(parcel, flags)
        }
        parcel.writeInt(party)
        // The boolean is stored as an int, and any non-zero value reads back as true.
        parcel.writeInt(if (isApplying) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoomPkSeatInfo> {
        override fun createFromParcel(parcel: Parcel): RoomPkSeatInfo {
            return RoomPkSeatInfo(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else RoomMember.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RoomPkSeatInfo?> {
            return arrayOfNulls(size)
        }
    }
}
