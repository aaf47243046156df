package com.solvotec.room.core

import com.solvotec.room.core.gift.receiver.RoomGiftReceiverUIState

/**
 * Orders gift receivers: members on seats first, by seat number, then everyone else in their
 * given order (the sort is stable).
 */
internal class GiftReceiverComparator : Comparator<RoomGiftReceiverUIState> {
    override fun compare(a: RoomGiftReceiverUIState, b: RoomGiftReceiverUIState): Int = when {
        a.isInteracted && b.isInteracted -> a.interactIndex.compareTo(b.interactIndex)
        a.isInteracted -> -1
        b.isInteracted -> 1
        else -> 0
    }
}
