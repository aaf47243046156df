/*
 * Wraps the current prop id and a list of UpgradePropItem entries. It parcels them as the id, then
 * an element count, then each item's fields written inline by the item's own writeToParcel.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ql.g_2

@g_2
data class UpgradeProps(
    @SerializedName("curPropId")
    val curPropId: Int,
    @SerializedName("items")
    val items: List<UpgradePropItem>
) : Parcelable {
    class UpgradePropsCreator : Parcelable.Creator<UpgradeProps> {
        override fun createFromParcel(parcel: Parcel): UpgradeProps {
            val curPropId = parcel.readInt()
            val items = mutableListOf<UpgradePropItem>()
            // The count written by writeToParcel says how many items to decode. Each item is read
            // by UpgradePropItem.CREATOR from the current parcel position, so a count of 0 gives
            // an empty list.
            val count = parcel.readInt()
            for (i in 0 until count) {
                items.add(UpgradePropItem.CREATOR.createFromParcel(parcel))
            }
            return UpgradeProps(curPropId, items)
        }

        override fun newArray(size: Int): Array<out UpgradeProps?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(curPropId)
        dest.writeInt(items.size)
        // Items carry no class name or length of their own, so the reader must know they are
        // UpgradePropItem.
        items.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpgradeProps> = UpgradePropsCreator()
    }
}
