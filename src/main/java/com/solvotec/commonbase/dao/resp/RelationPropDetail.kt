/*
 * Bundles a prop style and its count with two optional pieces of relationship data decoded from
 * JSON, and round-trips them through a Parcel. writeToParcel and RelationPropDetailCreator share
 * one layout: the list as presence flag, size, then items; the manor info as a flag followed by
 * its fields; then the style item and the count, both without flags. Changing one side without the
 * other misaligns every later read.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ql.g_2

@g_2
data class RelationPropDetail(
    @SerializedName("relationships") val relationshipList: List<RelationShipInfo>? = null,
    @SerializedName("user_love_manor_ship") val manorLoveShipInfo: ManorLoveShipInfo? = null,
    @SerializedName("style") val relationPropItem: RelationPropItem,
    @SerializedName("count") val count: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list writes 0, while an empty list writes 1 then 0, so null and empty stay
        // distinct after a round trip.
        if (relationshipList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(relationshipList.size)
            relationshipList.forEach { item ->
                item.writeToParcel(dest, flags)
            }
        }
        if (manorLoveShipInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            manorLoveShipInfo.writeToParcel(dest, flags)
        }
        relationPropItem.writeToParcel(dest, flags)
        dest.writeInt(count)
    }

    class RelationPropDetailCreator : Parcelable.Creator<RelationPropDetail> {
        override fun createFromParcel(input: Parcel): RelationPropDetail {
            val relationshipList = if (input.readInt() == 0) {
                null
            } else {
                val size = input.readInt()
                val list = ArrayList<RelationShipInfo>(size)
                repeat(size) {
                    list.add(parcelCreator<RelationShipInfo>().createFromParcel(input))
                }
                list
            }
            // A 0 flag means there is no manor info. Otherwise, ManorLoveShipInfo.CREATOR reads
            // its fields next.
            val manorLoveShipInfo = if (input.readInt() == 0) {
                null
            } else {
                ManorLoveShipInfo.CREATOR.createFromParcel(input)
            }
            // The style and count were written without flags, so they are read unconditionally.
            val relationPropItem = parcelCreator<RelationPropItem>().createFromParcel(input)
            val count = input.readInt()
            return RelationPropDetail(relationshipList, manorLoveShipInfo, relationPropItem, count)
        }

        override fun newArray(size: Int): Array<RelationPropDetail?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RelationPropDetail> = RelationPropDetailCreator()
    }
}
