/*
 * Carries a call room together with an RTC token and uid, read by Gson from the room, token and
 * uid keys, and parcelable with the room's fields stored inline ahead of the token and uid.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ql.g_2

@g_2
data class ChatCallData(
    @SerializedName("room")
    val info: ChatCallInfo,
    @SerializedName("token")
    val rtcToken: String,
    @SerializedName("uid")
    val rtcUid: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun toString(): String =
        "ChatCallData(info=$info, rtcToken=$rtcToken, rtcUid=$rtcUid)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The room is written inline with no null marker or type tag, so the creator rebuilds it
        // through ChatCallInfo.CREATOR before it reads the token and uid.
        info.writeToParcel(dest, flags)
        dest.writeString(rtcToken)
        dest.writeInt(rtcUid)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatCallData> = ChatCallDataCreator()


        class ChatCallDataCreator : Parcelable.Creator<ChatCallData> {
            override fun createFromParcel(parcel: Parcel): ChatCallData =
                ChatCallData(
                    ChatCallInfo.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readInt()
                )

            override fun newArray(size: Int): Array<ChatCallData?> = arrayOfNulls(size)
        }
    }
}
