/*
 * Copies a tag state of either kind through its data-class copy.
 */
package com.solvotec.room.tag

fun RoomInterestTagState.copyState() =
    when (this) {
        is RoomInterestTagState.OnlyText -> copy()
        is RoomInterestTagState.PicText -> copy()
    }
