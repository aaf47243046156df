/*
 * Holds the user's own room info, a room token and the user's uid, filled by Gson and parcelled
 * for passing between Android components. The creator reads room info, token and uid in the order
 * writeToParcel wrote them.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ql.g_2

@g_2
data class RoomData(
    //用户自己的房间信息
    @SerializedName("room") val roomInfo: RoomInfo,
    @SerializedName("token") val roomToken: String,
    //自己的uid
    @SerializedName("uid") val uid: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        roomInfo.writeToParcel(dest, flags)
        dest.writeString(roomToken)
        dest.writeInt(uid)
    }

    companion object {
        @JvmField
        val CREATOR =
            RoomDataCreator()

        /** Submits the owner's room announcement for review. */
        suspend fun submitRoomAnnouncement(content: String): app.common.flow.ApiResult<Any?> =
            net.RoomRequests.submitRoomAnnouncement(content)
    }

    class RoomDataCreator : Parcelable.Creator<RoomData> {
        override fun createFromParcel(parcel: Parcel): RoomData {
            return RoomData(
                RoomInfo.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RoomData?> {
            return arrayOfNulls(size)
        }
    }
}
