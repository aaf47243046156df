/*
 * Holds one gift package entry that Gson fills from JSON and that is passed as a Parcelable.
 * writeToParcel and CREATOR share one field order: two Ints, then three Strings, then the Boolean
 * carried as an Int.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ql.g_2

@g_2
data class NoblePrivilegeGiftPackage (
        @SerializedName("price") val price: Int,
        @SerializedName("count") val count: Int,
        @SerializedName("panel_pic") val panelPic: String,
        @SerializedName("head_pic") val headPic: String,
        @SerializedName("name") val prizeName: String,
        @SerializedName("is_noble_dress") val isNobleDress: Boolean
) : Parcelable {

    companion object {
        @JvmField
        final val CREATOR = object : Parcelable.Creator<NoblePrivilegeGiftPackage> {
            override fun createFromParcel(parcel: Parcel): NoblePrivilegeGiftPackage {
                // Each readString()!! throws NullPointerException if a null string sits at that
                // position. The final Int becomes true for any nonzero value, so the 1 written for
                // true maps back to true.
                return NoblePrivilegeGiftPackage(
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<NoblePrivilegeGiftPackage?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(price)
            writeInt(count)
            writeString(panelPic)
            writeString(headPic)
            writeString(prizeName)
            // The flag is written as an Int, 1 or 0, which createFromParcel turns back into a
            // Boolean with != 0.
            writeInt(if(isNobleDress) 1 else 0)
        }
    }
}
