/*
 * Holds one member entry of a contribution room response, with fields mapped from JSON keys by
 * Gson, and passes it between Android components through Parcel. writeToParcel and
 * CREATOR.createFromParcel must agree on field order. That order is four strings, then score and
 * index, each written as a presence flag followed by the value only when present.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ql.g_2

@g_2
data class ContributionRoomMember(
    @SerializedName("identity")
    val identity: String? = null,

    @SerializedName("nick_name")
    val nickname: String? = null,

    @SerializedName("head_url")
    val avatar: String? = null,

    @SerializedName("nation_flag")
    val nationFlag: String? = null,

    @SerializedName("score")
    val score: Int? = null,

    @SerializedName("index")
    var index: Int? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ContributionRoomMember> {
            override fun createFromParcel(parcel: Parcel): ContributionRoomMember {
                // Reads in the same order writeToParcel writes. For score and index the first
                // readInt is the flag, and the second readInt runs only when that flag is
                // non-zero.
                return ContributionRoomMember(
                    identity = parcel.readString(),
                    nickname = parcel.readString(),
                    avatar = parcel.readString(),
                    nationFlag = parcel.readString(),
                    score = if (parcel.readInt() == 0) null else parcel.readInt(),
                    index = if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<ContributionRoomMember?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(identity)
        dest.writeString(nickname)
        dest.writeString(avatar)
        dest.writeString(nationFlag)
        // A nullable Int cannot go through writeInt directly, so a 1 flag precedes the value and a
        // lone 0 marks null. For example, score 42 writes 1 then 42, while a null score writes
        // just 0.
        score?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: run {
            dest.writeInt(0)
        }
        // index is a var, so whatever value it holds at write time is what gets flagged and
        // copied.
        index?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: run {
            dest.writeInt(0)
        }
    }
}
