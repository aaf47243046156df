/*
 * Single-method callback receiving a gift panel item's UI state, which may be null.
 */
package gift

import com.solvotec.room.core.gift.RoomGiftPanelItemUIState

fun interface GiftItemCallback {
    fun onUiStateChanged(uiState: RoomGiftPanelItemUIState?)
}
