/*
 * Describes one room type with its picture, its tags, a text-only flag and a mutable selection
 * flag, all parcelable.
 */
package com.solvotec.room.tag

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RoomTypeState(
    val id: Int,
    val name: String,
    val pic: String,
    val onlyText: Boolean,
    val tags: List<RoomInterestTagState>,
    var isSelected: Boolean
) : Parcelable
