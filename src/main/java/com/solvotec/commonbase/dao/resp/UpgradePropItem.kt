/*
 * Holds one upgrade prop entry, filled from JSON by Gson using the serialized field names and
 * passed between Android components as a Parcelable. writeToParcel and
 * UpgradePropItemCreator.createFromParcel must handle the same fields in the same order. The
 * nullable level is written as a presence flag, followed by its value only when it is non-null.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ql.g_2

@g_2
data class UpgradePropItem(
    @SerializedName("id")
    val id: Int,
    @SerializedName("level")
    val level: Int? = null,
    @SerializedName("name")
    val name: String,
    @SerializedName("price")
    val price: Int,
    @SerializedName("pic")
    val pic: String,
    @SerializedName("send_amount")
    val sendAmount: Int,
    @SerializedName("required_amount")
    val requiredAmount: Int,
) : Parcelable {
    class UpgradePropItemCreator : Parcelable.Creator<UpgradePropItem> {
        /**
         * Reads the fields in exactly the order writeToParcel wrote them. The !! assertions rely
         * on name and pic, which are non-null properties, having been written as non-null strings.
         */
        override fun createFromParcel(parcel: Parcel): UpgradePropItem {
            return UpgradePropItem(
                id = parcel.readInt(),
                level = if (parcel.readInt() == 0) {
                    null
                } else {
                    // A flag of 1 means a level int follows. For example, level 5 is written as 1
                    // then 5, while null is written as a single 0 and reads back as null.
                    parcel.readInt()
                },
                name = parcel.readString()!!,
                price = parcel.readInt(),
                pic = parcel.readString()!!,
                sendAmount = parcel.readInt(),
                requiredAmount = parcel.readInt()
            )
        }

        /**
         * Parcel uses this when reading arrays of this type; the slots start as null and are
         * filled by createFromParcel.
         */
        override fun newArray(size: Int): Array<out UpgradePropItem?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * Zero means the parceled contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        if (level != null) {
            dest.writeInt(1)
            dest.writeInt(level)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(name)
        dest.writeInt(price)
        dest.writeString(pic)
        dest.writeInt(sendAmount)
        dest.writeInt(requiredAmount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpgradePropItem> = UpgradePropItemCreator()
    }
}
