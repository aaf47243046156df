/*
 * Holds a user's head image, identity, nation flag, nickname and optional AvatarBox, mapped from
 * JSON keys and written to a Parcel in constructor order. avatarBox defaults to null when the
 * constructor is called without it.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ql.g_2

@g_2
data class LoveUser(
    @SerializedName("head_url")
    val head: String,
    @SerializedName("identity")
    val id: String,
    @SerializedName("nation_flag")
    val nationFlag: String,
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("avatar_box")
    val avatarBox: AvatarBox? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(head)
        parcel.writeString(id)
        parcel.writeString(nationFlag)
        parcel.writeString(nickname)
        // A single int flag comes before the avatar box: 0 means null with nothing after it, and 1
        // means that AvatarBox's own parcel data follows.
        if(avatarBox == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            avatarBox.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<LoveUser> {
        override fun createFromParcel(parcel: Parcel): LoveUser {
            // The arguments are positional, so they rely on the parameter order head, id,
            // nationFlag, nickname, avatarBox. Swapping two String parameters would swap their
            // values with no error.
            return LoveUser(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else AvatarBox.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<LoveUser?> {
            return arrayOfNulls(size)
        }

    }
}
