/*
 * Describes one discount package offer: id, product id, picture URL and price text. It is read
 * from JSON via Gson and parcelled field by field in declaration order. The Value getters return
 * the same properties unchanged.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ql.g_2

@g_2
data class DiscountPackageInfo(
    @SerializedName("id")
    val id: Int,

    @SerializedName("product_id")
    val produceId: String?,

    @SerializedName("pic_url")
    val picUrl: String,

    @SerializedName("price")
    val price: String
) : Parcelable {
    val idValue: Int get() = id
    val priceValue: String get() = price
    val picUrlValue: String get() = picUrl

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DiscountPackageInfo> {
            override fun createFromParcel(parcel: Parcel): DiscountPackageInfo {
                // picUrl and price are forced non-null with !!, so reading throws if a null string
                // was written for either of them. produceId stays nullable.
                return DiscountPackageInfo(
                    id = parcel.readInt(),
                    produceId = parcel.readString(),
                    picUrl = parcel.readString()!!,
                    price = parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<DiscountPackageInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order here must match createFromParcel: the int id first, then produceId, picUrl and
        // price as strings.
        dest.writeInt(id)
        dest.writeString(produceId)
        dest.writeString(picUrl)
        dest.writeString(price)
    }
}
