/*
 * Holds a relationship between two RelationPropUser users, together with its RingInfo, title ids,
 * ranking and the "ct" value, all mapped from JSON keys. writeToParcel writes the three nested
 * objects first by calling their own writeToParcel, then the numbers, and createFromParcel reads
 * them back in exactly that order. No field is nullable, so no presence flags are written.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ql.g_2

@g_2
data class ManorLoveShipInfo(
    @SerializedName("ringInfo")
    val ringInfo: RingInfo,
    @SerializedName("related_user")
    val relatedUser: RelationPropUser,
    @SerializedName("user")
    val user: RelationPropUser,
    @SerializedName("relationship_id")
    val id: Int,
    @SerializedName("related_title_id")
    val relatedTitleId: Int,
    @SerializedName("title_id")
    val titleId: Int,
    @SerializedName("ranking")
    val ranking: Int,
    @SerializedName("ct")
    val createTime: Long,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No null flag is written before the nested objects, so all three must be non-null here.
        ringInfo.writeToParcel(parcel, flags)
        relatedUser.writeToParcel(parcel, flags)
        user.writeToParcel(parcel, flags)
        parcel.writeInt(id)
        parcel.writeInt(relatedTitleId)
        parcel.writeInt(titleId)
        parcel.writeInt(ranking)
        // createTime is a Long and is written with writeLong, so it has to be read back with
        // readLong.
        parcel.writeLong(createTime)
    }

    companion object CREATOR : Parcelable.Creator<ManorLoveShipInfo> {
        override fun createFromParcel(parcel: Parcel): ManorLoveShipInfo {
            return ManorLoveShipInfo(
                ringInfo = RingInfo.CREATOR.createFromParcel(parcel),
                relatedUser = parcelCreator<RelationPropUser>().createFromParcel(parcel),
                user = parcelCreator<RelationPropUser>().createFromParcel(parcel),
                id = parcel.readInt(),
                relatedTitleId = parcel.readInt(),
                titleId = parcel.readInt(),
                ranking = parcel.readInt(),
                createTime = parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<ManorLoveShipInfo?> {
            return arrayOfNulls(size)
        }

    }
}
