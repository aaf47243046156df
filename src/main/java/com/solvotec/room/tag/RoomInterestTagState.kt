/*
 * Models one interest tag as either a picture tag or a text-only tag, both parcelable, with a
 * mutable isSelected so selection can change in place.
 */
package com.solvotec.room.tag

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class RoomInterestTagState(
    open val tagId: Int,
    open val tagName: String,
    open var isSelected: Boolean
) : Parcelable {

    data class PicText(
        override val tagId: Int,
        override val tagName: String,
        val typeId: Int,
        val pic: String,
        override var isSelected: Boolean
    ) : RoomInterestTagState(tagId, tagName, isSelected)

    data class OnlyText(
        override val tagId: Int,
        override val tagName: String,
        val typeId: Int,
        override var isSelected: Boolean
    ) : RoomInterestTagState(tagId, tagName, isSelected)
}
