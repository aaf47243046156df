/*
 * Carries gift collection statistics (totals, collected counts, level, rank, score, gift sets and
 * awaken count) that Gson parses from the SerializedName keys, and passes them between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor use one fixed field order.
 * The optional gift-set list is encoded as a flag, a size and the items inline, so both sides must
 * change together.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Description 首页礼物墙信息
 */
@Keep
data class HomepagePrinoLiaInfo(
    @SerializedName("gift_wall_num")
    val prinoLiaTotalCount: Int,
    @SerializedName("user_gift_wall_num")
    val prinoLiaCollectedCount: Int,
    @SerializedName("gift_wall_lv")
    val prinoLiaLevel: Int,
    @SerializedName("ranking")
    val rank: String,
    @SerializedName("collect_score")
    val collectScore: Int = 0,
    @SerializedName("user_series_num")
    val collectedGiftSetNum: Int = 0,
    @SerializedName("series_num")
    val collectedGiftSetTotalNum: Int = 0,
    @SerializedName("user_series_collections")
    val collectedGiftSetList: List<HomepagePrinoLiaGiftSetIllustrationsInfo>? = null,
    @SerializedName("awaken_num")
    val awakenNum: Int = 0,
    @SerializedName("title")
    val prinoLiaLevelDesc: String? = null,
    @SerializedName("icon")
    val prinoLiaBadge: String? = ""
) : Parcelable {

    /**
     * These getters are read-only aliases that return the backing fields unchanged, and none of
     * them is parceled.
     */
    val giftCollectedCount get() = this.prinoLiaCollectedCount
    val awakenCount: Int get() = awakenNum
    val giftSetList: List<HomepagePrinoLiaGiftSetIllustrationsInfo>? get() = collectedGiftSetList

    val giftSetCollectedNum get() = this.collectedGiftSetNum

    val giftSetTotalNum get() = this.collectedGiftSetTotalNum

    /**
     * The value is computed on each read with no clamping: a total of 30 and 12 collected give 18,
     * and a collected count above the total gives a negative number.
     */
    val uncollectedCount get() = this.prinoLiaTotalCount - this.prinoLiaCollectedCount

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        // presence flag, then size, then the items
        if (parcel.readInt() == 0) {
            null
        } else {
            // A size of 0 yields an empty list rather than null, and a negative size makes
            // ArrayList throw IllegalArgumentException.
            val size = parcel.readInt()
            val list = ArrayList<HomepagePrinoLiaGiftSetIllustrationsInfo>(size)
            var index = 0
            while (index != size) {
                // Items are decoded back to back with no per-item flag, matching the inline writes
                // in writeToParcel.
                list.add(parcelCreator<HomepagePrinoLiaGiftSetIllustrationsInfo>().createFromParcel(parcel))
                index++
            }
            list
        },
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(prinoLiaTotalCount)
        parcel.writeInt(prinoLiaCollectedCount)
        parcel.writeInt(prinoLiaLevel)
        parcel.writeString(rank)
        parcel.writeInt(collectScore)
        parcel.writeInt(collectedGiftSetNum)
        parcel.writeInt(collectedGiftSetTotalNum)
        // For example, null writes 0, an empty list writes 1 and 0, and two sets write 1 and 2
        // followed by each set's own fields.
        if (null == collectedGiftSetList) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(collectedGiftSetList.size)
            collectedGiftSetList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(awakenNum)
        parcel.writeString(prinoLiaLevelDesc)
        // writeString accepts null, so both nullable strings round-trip as null.
        parcel.writeString(prinoLiaBadge)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomepagePrinoLiaInfo> {
        override fun createFromParcel(parcel: Parcel): HomepagePrinoLiaInfo {
            return HomepagePrinoLiaInfo(parcel)
        }

        override fun newArray(size: Int): Array<HomepagePrinoLiaInfo?> {
            return arrayOfNulls(size)
        }
    }
}
