/*
 * Describes a room background, with an id, optional dynamic and static resource strings and a
 * cacheable integer, and round-trips these four values through an Android Parcel in a fixed order.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RoomBackground(
    @SerializedName("id")
    val dressId: Int,
//    动态资源
    @SerializedName("dynamic_resource")
    val dynamicResource: String?,
//    静态资源
    @SerializedName("resource")
    val resource: String?,
//    是否可缓存
    @SerializedName("cacheable")
    val cacheable: Int
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(dressId)
        // Both resource strings are nullable, and Parcel.writeString stores null as a null marker,
        // so createFromParcel reads them back without assertions and nulls survive the round trip.
        dest.writeString(dynamicResource)
        dest.writeString(resource)
        // The cacheable value is written last as a plain Int, and the reader expects it after both
        // strings.
        dest.writeInt(cacheable)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoomBackground> {
        override fun createFromParcel(parcel: Parcel): RoomBackground {
            return RoomBackground(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RoomBackground?> {
            return arrayOfNulls(size)
        }
    }
}
