/*
 * Wraps the list of discount packages from a response and parcels it as a count followed by each
 * DiscountPackageInfo written inline. The count comes first so createFromParcel knows how many
 * entries to rebuild with DiscountPackageInfo.CREATOR.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ql.g_2

@g_2
data class DiscountPackageData(
    @SerializedName("packages")
    val packageList: List<DiscountPackageInfo>
) : Parcelable {
    val packageListValue: List<DiscountPackageInfo> get() = packageList

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DiscountPackageData> {
            override fun createFromParcel(parcel: Parcel): DiscountPackageData {
                return DiscountPackageData(
                    packageList = mutableListOf<DiscountPackageInfo>().also { list ->
                        val size = parcel.readInt()
                        // A size of 0 leaves an empty list. A size of 3 calls createFromParcel
                        // three times, and each call consumes one package's int and three strings.
                        repeat(size) {
                            list.add(DiscountPackageInfo.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<DiscountPackageData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(packageList.size)
        packageList.forEach {
            it.writeToParcel(dest, flags)
        }
    }
}
