package com.solvotec.room.tag

import android.os.Parcelable
import ql.g_2

/**
 * isSelected is mutable, and tags holds tag state objects that may be shared.
 */
@g_2
data class RoomTypeState(
    val id: Int,
    val name: String,
    val pic: String,
    val onlyText: Boolean,
    val tags: List<RoomInterestTagState>,
    var isSelected: Boolean
) : Parcelable
