/*
 * Models one gift on the gift wall detail as either collected or not collected, sharing id, name,
 * grade, pictures and an awakening status. Each variant writes its constructor fields to a Parcel
 * in a fixed order, and its CREATOR reads them back in that same order. The base class derives
 * grade and awakening flags that both variants inherit.
 */
package com.solvotec.user.homepage.gift_wall.detail.vp

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
sealed class PrinoLiaNormalGiftState(
    open val id: Int,
    open val name: String,
    open val grade: Int,
    open val pic: String,
    open val gradePic: String? = null,
    open val awakenStatus: Int = 0
) : Parcelable {

    data class Collected(
        override val id: Int,
        override val name: String,
        override val grade: Int,
        override val pic: String,
        override val gradePic: String? = null,
        val senderAvatar: String,
        val rank: Int,
        override val awakenStatus: Int = 0
    ) : PrinoLiaNormalGiftState(
        id,
        name,
        grade,
        pic,
        gradePic,
        awakenStatus,
    ) {
        /**
         * True only for ranks 1 through 5 inclusive and not partly awakened, so rank 3 with
         * awakenStatus 2 qualifies, while rank 0, rank 6 or awakenStatus 1 does not.
         */
        val isRankEligible: Boolean
            get() = rank in 1..5 && awakenStatus != 1

        /**
         * Field order here must match createFromParcel exactly; senderAvatar and rank sit between
         * gradePic and awakenStatus, unlike in NotCollected.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(name)
            parcel.writeInt(grade)
            parcel.writeString(pic)
            parcel.writeString(gradePic)
            parcel.writeString(senderAvatar)
            parcel.writeInt(rank)
            parcel.writeInt(awakenStatus)
        }

        /**
         * Zero means the parcel carries no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Collected> {
            override fun createFromParcel(parcel: Parcel): Collected {
                // Reads in writeToParcel's order; gradePic is the only string allowed to be null,
                // the others are asserted non-null.
                return Collected(
                    id = parcel.readInt(),
                    name = parcel.readString()!!,
                    grade = parcel.readInt(),
                    pic = parcel.readString()!!,
                    gradePic = parcel.readString(),
                    senderAvatar = parcel.readString()!!,
                    rank = parcel.readInt(),
                    awakenStatus = parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<Collected?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class NotCollected(
        override val id: Int,
        override val name: String,
        override val grade: Int,
        override val pic: String,
        override val gradePic: String? = null,
        override val awakenStatus: Int = 0
    ) : PrinoLiaNormalGiftState(
        id,
        name,
        grade,
        pic,
        gradePic,
        awakenStatus,
    ) {
        /**
         * Same order as Collected minus senderAvatar and rank, mirrored by this CREATOR.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(name)
            parcel.writeInt(grade)
            parcel.writeString(pic)
            parcel.writeString(gradePic)
            parcel.writeInt(awakenStatus)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Declared outside the constructor, so it is left out of equals, hashCode, copy and the
         * parcel; an instance rebuilt from a Parcel starts at null and reports isRead as true.
         */
        private var read: Boolean? = null

        fun setRead(read: Boolean) {
            this.read = read
        }

        // Unknown (null) counts as read; only an explicit false is unread
        val isRead: Boolean
            get() = read != false

        companion object CREATOR : Parcelable.Creator<NotCollected> {
            override fun createFromParcel(parcel: Parcel): NotCollected {
                return NotCollected(
                    id = parcel.readInt(),
                    name = parcel.readString()!!,
                    grade = parcel.readInt(),
                    pic = parcel.readString()!!,
                    gradePic = parcel.readString(),
                    awakenStatus = parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<NotCollected?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Strictly above 5, so grade 6 counts and grade 5 does not.
     */
    val isHighGrade: Boolean get() = grade > 5

    /** The gift's id and name, as the gift wall lists read them. */
    val giftId: Int get() = id
    val giftName: String get() = name
    /**
     * awakenStatus 2 is full, 1 is partial, and the default 0 sets neither flag.
     */
    val isFullyAwakened: Boolean get() = awakenStatus == 2
    val isPartlyAwakened: Boolean get() = awakenStatus == 1
}
