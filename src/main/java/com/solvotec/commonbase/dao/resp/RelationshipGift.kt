/*
 * Holds one gift entry that Gson fills from the JSON keys id, name, pic and price, and writes it
 * to an Android Parcel and reads it back so it can be passed between components.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RelationshipGift(
    @SerializedName("id")
    val giftId: Int,
    @SerializedName("name")
    val giftName: String,
    @SerializedName("pic")
    val giftPic: String,
    @SerializedName("price")
    val giftPrice: String,
) : Parcelable {

    /**
     * Writes the four fields in constructor order, and createFromParcel reads them back in exactly
     * this order, so adding or reordering a field means changing both methods together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(giftId)
        dest.writeString(giftName)
        dest.writeString(giftPic)
        dest.writeString(giftPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RelationshipGift> {
        override fun createFromParcel(parcel: Parcel): RelationshipGift {
            // Each string read is asserted non-null, so a null written for any string field makes
            // this throw.
            return RelationshipGift(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RelationshipGift?> {
            return arrayOfNulls(size)
        }
    }
}
