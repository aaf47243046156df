/*
 * Carries one mystery-user appearance event for a room. Gson fills it through the SerializedName
 * keys, and it is passed between components as a Parcelable. getAppearType turns the raw show_type
 * code into a MysticAppearType. writeToParcel and CREATOR must write and read the same six fields
 * in the same order.
 */
package com.solvotec.room.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Field names come from the SerializedName keys; all defaults are non-null, so a default-constructed message
 * can always be parcelled.
 */
@Keep
data class RoomMysticAppearMsg(
    @SerializedName("identity") val identity: String = "",
    @SerializedName("head_url") val headUrl: String = "",
    @SerializedName("nation_flag") val nationFlag: String = "",
    @SerializedName("mystery_man_name") val mysteryManName: String = "",
    @SerializedName("nick_name") val nickName: String = "",
    @SerializedName("show_type") var showType: Int = 0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoomMysticAppearMsg> = object : Parcelable.Creator<RoomMysticAppearMsg> {
            override fun createFromParcel(parcel: Parcel): RoomMysticAppearMsg {
                // Reads back in exactly the writeToParcel order, five strings and then the int.
                // The !! holds because writeToParcel only writes the non-null constructor fields.
                return RoomMysticAppearMsg(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<RoomMysticAppearMsg?> = arrayOfNulls(size)
        }
    }

    fun getAppearType(): MysticAppearType {
        // Only 2 and 3 map to the FORCE_BY_PRIVILEGE variants. A value of 1, 0 or any other code,
        // for example 7, yields ACTIVE.
        return when (showType) {
            1 -> MysticAppearType.ACTIVE
            2 -> MysticAppearType.FORCE_BY_PRIVILEGE_BANNED
            3 -> MysticAppearType.FORCE_BY_PRIVILEGE_EXPIRE
            else -> MysticAppearType.ACTIVE
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(identity)
        dest.writeString(headUrl)
        dest.writeString(nationFlag)
        dest.writeString(mysteryManName)
        dest.writeString(nickName)
        dest.writeInt(showType)
    }
}
