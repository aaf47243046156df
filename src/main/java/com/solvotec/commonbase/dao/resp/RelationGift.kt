/*
 * Holds a gift's price, name, id and picture string decoded from JSON, and carries them across a
 * Parcel as four flat values. RelationGiftCreator reads them back in the same int, string, int,
 * string order.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ql.g_2

@g_2
data class RelationGift(
    @SerializedName("price") val price: Int,
    @SerializedName("name") val name: String,
    @SerializedName("id") val id: Int,
    @SerializedName("pic") val pic: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(price)
        dest.writeString(name)
        dest.writeInt(id)
        dest.writeString(pic)
    }

    class RelationGiftCreator : Parcelable.Creator<RelationGift> {
        /**
         * Arguments are read in constructor order, which matches the write order. Either !! throws
         * if its string reads back null.
         */
        override fun createFromParcel(input: Parcel): RelationGift {
            return RelationGift(
                input.readInt(),
                input.readString()!!,
                input.readInt(),
                input.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RelationGift?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RelationGift> = RelationGiftCreator()
    }
}
