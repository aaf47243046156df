/*
 * Gift panel contract in which the update hooks default to no-ops, while registering a callback
 * and reading the selected item must be implemented.
 */
package gift

import app.model.PropUseResult
import com.solvotec.room.core.gift.RoomGiftPanelItemUIState

interface GiftPanelListener {

    fun onInfoUpdated(data: PropUseResult?) {}

    fun onItemReplaced(needReplaceId: Int, replaceUIState: RoomGiftPanelItemUIState) {}

    fun onCountChanged(id: Int, count: Int) {}

    fun onSortChanged(sortType: Int) {}

    // 注册监听，回调
    fun registerCallback(callback: GiftItemCallback?)

    fun getSelectedItem(): RoomGiftPanelItemUIState?
}
