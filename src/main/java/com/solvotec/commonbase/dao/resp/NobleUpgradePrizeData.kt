/*
 * Carries a noble ranking change, the ranking held before it and the gift packages granted, as
 * parsed from JSON by Gson and passed between Android components as a Parcelable. writeToParcel
 * and CREATOR.createFromParcel must handle the fields in the same order: current level, last
 * level, then the package list, with each nullable field preceded by a presence flag.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ql.g_2

@g_2
data class NobleUpgradePrizeData(
    @SerializedName("present_ranking") val currentLevel: Int?,
    @SerializedName("last_ranking") val lastLevel: Int?,
    @SerializedName("package") val prizeList: List<NoblePrivilegeGiftPackage>?
) : Parcelable {
    /**
     * Read-only aliases that return the constructor properties unchanged.
     */
    val presentRanking: Int? get() = currentLevel
    val lastRanking: Int? get() = lastLevel
    val packages: List<NoblePrivilegeGiftPackage>? get() = prizeList

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 flag marks null and a 1 flag is followed by the value, so currentLevel 3 with
        // lastLevel null and an empty list writes 1, 3, 0, 1, 0.
        if (currentLevel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(currentLevel)
        }
        if (lastLevel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(lastLevel)
        }
        if (prizeList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count comes first so that createFromParcel knows how many packages to rebuild;
            // each package writes itself and is read back through
            // NoblePrivilegeGiftPackage.CREATOR.
            dest.writeInt(prizeList.size)
            prizeList.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<NobleUpgradePrizeData> {
        override fun createFromParcel(parcel: Parcel): NobleUpgradePrizeData {
            val currentLevel = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val lastLevel = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val prizeList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<NoblePrivilegeGiftPackage>(size).apply {
                    repeat(size) {
                        add(NoblePrivilegeGiftPackage.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return NobleUpgradePrizeData(currentLevel, lastLevel, prizeList)
        }

        override fun newArray(size: Int): Array<NobleUpgradePrizeData?> {
            return arrayOfNulls(size)
        }
    }
}
