/*
 * Holds one PK round's result, read from JSON by Gson through the serialized names and passed
 * between Android components as a Parcelable. The parcel stores bare ints with no keys, so
 * writeToParcel and createFromParcel must keep the same order: blue, red, round, status, winner.
 * The winner helpers only compare the winner code with 1 or 2, so any other code makes all four of
 * them return false.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ql.g_2

@g_2
data class RoomPkRoundResultInfo(
    @SerializedName("blue")
    val blue: Int,
    @SerializedName("red")
    val red: Int,
    @SerializedName("round")
    val round: Int,
    @SerializedName("status")
    val status: Int,
    @SerializedName("winner")
    val winner: Int
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(blue)
        parcel.writeInt(red)
        parcel.writeInt(round)
        parcel.writeInt(status)
        parcel.writeInt(winner)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun isWinnerTwo(): Boolean {
        return winner == 2
    }

    fun isWinnerOne(): Boolean {
        return winner == 1
    }

    // Winner 1 is the red side, 2 the blue side.
    fun isRedWinn(): Boolean = isWinnerOne()
    fun isBlueWinn(): Boolean = isWinnerTwo()

    /**
     * Android finds the creator through a static field named CREATOR, and a companion object with
     * that name supplies it.
     */
    companion object CREATOR : Parcelable.Creator<RoomPkRoundResultInfo> {
        override fun createFromParcel(parcel: Parcel): RoomPkRoundResultInfo {
            return RoomPkRoundResultInfo(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RoomPkRoundResultInfo?> {
            return arrayOfNulls(size)
        }
    }
}
