package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import o8.c_2
import ql.g_2

@g_2
data class RoomScreenSharingUser(
    @c_2("identity")
    val identity: String,
    @c_2("nick_name")
    val nickname: String,
    @c_2("num")
    val index: Int
) : Parcelable {
    val indexValue: Int get() = index
    val nicknameValue: String get() = nickname

    /**
     * The order is identity, nickname, index; index carries the "num" JSON field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identity)
        parcel.writeString(nickname)
        parcel.writeInt(index)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoomScreenSharingUser> {
        override fun createFromParcel(parcel: Parcel): RoomScreenSharingUser {
            // The !! calls throw if either string slot holds null.
            return RoomScreenSharingUser(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RoomScreenSharingUser?> {
            return arrayOfNulls(size)
        }
    }
}
