/*
 * Records one seat's guest: the seat number, the guest and favorite ids and an optional
 * contribution entry. It copies these through an Android Parcel, and the nested contribution is
 * preceded by a presence flag.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RoomCpGuestInfo(
    @SerializedName("seat_no")
    val seatNum: Int,
    //当前麦位的嘉宾
    @SerializedName("identity")
    val userId: String?,
    @SerializedName("favorite")
    val favoriteUserId: String?,
    @SerializedName("contributioner")
    val contribution: ContributionRoomMember?,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(seatNum)
        dest.writeString(userId)
        dest.writeString(favoriteUserId)
        // The 0/1 flag lets the reader tell whether a ContributionRoomMember payload follows, and
        // it is written last, so it is read last.
        if (contribution == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            contribution.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoomCpGuestInfo> {
        override fun createFromParcel(parcel: Parcel): RoomCpGuestInfo {
            // The arguments are evaluated in order, so the flag is read only after the seat number
            // and both ids, matching the order writeToParcel uses.
            return RoomCpGuestInfo(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ContributionRoomMember.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<RoomCpGuestInfo?> {
            return arrayOfNulls(size)
        }
    }
}
