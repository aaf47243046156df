/*
 * Carries everything the relation symbol confirm dialog shows and sends, and flattens it into a
 * Parcel so it can travel in fragment arguments. writeToParcel and createFromParcel must handle
 * the fields in the same order, because a Parcel is read back in sequence and holds no field
 * names.
 */
package com.solvotec.room.core.gift.relation.confirm

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.solvotec.commonbase.dao.resp.RelationPropUser

@Keep
data class ConfirmSendRelationSymbolState(
    val self: RelationPropUser,
    val relatedUser: RelationPropUser,
    val maxCount: Int,
    val propPic: String,
    val propPrice: Int,
    val propName: String,
    val leftTitleId: Int,
    val rightTitleId: Int,
    val relationLevel: Int,
    val ringRes: String,
    val propCount: Int,
    val propId: Int?,
    val relationId: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * This write order is the contract with createFromParcel, so adding, removing or moving a
     * field needs the same change there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(self, flags)
        parcel.writeParcelable(relatedUser, flags)
        parcel.writeInt(maxCount)
        parcel.writeString(propPic)
        parcel.writeInt(propPrice)
        parcel.writeString(propName)
        parcel.writeInt(leftTitleId)
        parcel.writeInt(rightTitleId)
        parcel.writeInt(relationLevel)
        parcel.writeString(ringRes)
        parcel.writeInt(propCount)
        // A presence flag precedes the nullable prop id
        if (propId == null) {
            // For example, propId 5 is written as 1 followed by 5, and null as a lone 0, so the
            // reader knows whether to consume another int.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(propId)
        }
        parcel.writeInt(relationId)
    }

    /**
     * The companion is named CREATOR because Android finds a Parcelable's creator through a static
     * field of that name.
     */
    companion object CREATOR : Parcelable.Creator<ConfirmSendRelationSymbolState> {
        override fun createFromParcel(parcel: Parcel): ConfirmSendRelationSymbolState {
            // The !! calls throw if a user or string comes back null. For propId, the flag int is
            // read first, and only when it is nonzero is the next int read as the id.
            return ConfirmSendRelationSymbolState(
                self = parcel.readParcelable(ConfirmSendRelationSymbolState::class.java.classLoader)!!,
                relatedUser = parcel.readParcelable(ConfirmSendRelationSymbolState::class.java.classLoader)!!,
                maxCount = parcel.readInt(),
                propPic = parcel.readString()!!,
                propPrice = parcel.readInt(),
                propName = parcel.readString()!!,
                leftTitleId = parcel.readInt(),
                rightTitleId = parcel.readInt(),
                relationLevel = parcel.readInt(),
                ringRes = parcel.readString()!!,
                propCount = parcel.readInt(),
                propId = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                relationId = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ConfirmSendRelationSymbolState?> {
            return arrayOfNulls(size)
        }
    }
}
