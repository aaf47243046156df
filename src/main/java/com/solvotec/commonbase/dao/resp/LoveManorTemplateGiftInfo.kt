/*
 * Holds one gift of a moment template, mapped from JSON keys and written to a Parcel as four
 * values: id, name, price and icon. createFromParcel reads them back in that order, and
 * LoveManorMomentTemplateInfo calls both methods for each gift in its list.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ql.g_2

@g_2
data class LoveManorTemplateGiftInfo(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("price")
    val price: Int,
    @SerializedName("icon")
    val pic: String,
) : Parcelable{
    /**
     * icon returns pic, the JSON "icon" value, and giftName returns name.
     */
    val icon: String get() = pic
    val giftName: String get() = name

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(price)
        parcel.writeString(pic)
    }

    companion object CREATOR : Parcelable.Creator<LoveManorTemplateGiftInfo> {
        override fun createFromParcel(parcel: Parcel): LoveManorTemplateGiftInfo {
            return LoveManorTemplateGiftInfo(
                id = parcel.readInt(),
                name = parcel.readString()!!,
                price = parcel.readInt(),
                pic = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<LoveManorTemplateGiftInfo?> {
            return arrayOfNulls(size)
        }

    }
}
