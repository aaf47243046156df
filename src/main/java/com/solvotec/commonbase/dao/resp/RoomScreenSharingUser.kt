/*
 * Identifies a user sharing their screen in a room by identity, nickname and the JSON "num" value
 * kept as index. It is read by Gson and parcelled in the order identity, nickname, index.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ql.g_2

@g_2
data class RoomScreenSharingUser(
    @SerializedName("identity")
    val identity: String,
    @SerializedName("nick_name")
    val nickname: String,
    @SerializedName("num")
    val index: Int
) : Parcelable {
    /**
     * These getters return the same values as index and nickname.
     */
    val indexValue: Int get() = index
    val nicknameValue: String get() = nickname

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
