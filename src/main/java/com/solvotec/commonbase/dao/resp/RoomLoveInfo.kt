/*
 * Holds a room's love settings: an optional ring list, the maximum number of settable mic seats,
 * relation title tag ids, CP ranking and an optional love certificate. Gson fills it from JSON,
 * and it is parcelled field by field. Each nullable field is preceded by a 0/1 presence flag, and
 * RoomLoveInfoCreator must read flags, counts and values in exactly the order writeToParcel writes
 * them.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ql.g_2

@g_2
data class RoomLoveInfo(
    //主播戒指
    @SerializedName("ring_info") val ringList: List<RoomRingInfo>? = null,
    //最大麦位可以设置数量
    @SerializedName("max_member") val maxVoiceSize: Int,
    //新人标签
    @SerializedName("lover_title") val loverRelationTitleTagId: Int,
    //主播标签
    @SerializedName("owner_title") val ownerRelationTitleTagId: Int,
    //cp排名
    @SerializedName("ranking") val relationRanking: Int,
    //恋爱证书
    @SerializedName("card") val loveCardInfo: LoveCardInfo? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list writes only flag 0; an empty list writes flag 1 and count 0, so the reader
        // can tell null from empty.
        if (ringList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(ringList.size)
            ringList.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(maxVoiceSize)
        dest.writeInt(loverRelationTitleTagId)
        dest.writeInt(ownerRelationTitleTagId)
        dest.writeInt(relationRanking)
        // Card flag 0 means absent, and no card data follows it.
        if (loveCardInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            loveCardInfo.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR =
            RoomLoveInfoCreator()
    }

    class RoomLoveInfoCreator : Parcelable.Creator<RoomLoveInfo> {
        override fun createFromParcel(parcel: Parcel): RoomLoveInfo {
            val ringInfoSize = parcel.readInt()
            // Flag 0 restores null; for example flag 1 with count 2 reads two RoomRingInfo
            // entries, and flag 1 with count 0 yields an empty list.
            val ringList = if (ringInfoSize == 0) {
                null
            } else {
                val ringSize = parcel.readInt()
                ArrayList<RoomRingInfo>(ringSize).apply {
                    repeat(ringSize) {
                        add(RoomRingInfo.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val maxVoiceSize = parcel.readInt()
            val loverRelationTitleTagId = parcel.readInt()
            val ownerRelationTitleTagId = parcel.readInt()
            val relationRanking = parcel.readInt()
            // Any nonzero flag means a card follows, matching the 1 written above.
            val loveCardInfo = if (parcel.readInt() != 0) {
                LoveCardInfo.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            return RoomLoveInfo(
                ringList,
                maxVoiceSize,
                loverRelationTitleTagId,
                ownerRelationTitleTagId, relationRanking,
                loveCardInfo
            )
        }

        override fun newArray(size: Int): Array<RoomLoveInfo?> {
            return arrayOfNulls(size)
        }
    }
}
