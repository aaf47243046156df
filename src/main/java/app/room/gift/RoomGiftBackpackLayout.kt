/*
 * Loading item that supplies only the backpack layout resource.
 */
package app.room.gift

import app.loading.BaseLoadingItem

class RoomGiftBackpackLayout : BaseLoadingItem() {
    override fun getLayoutId(): Int = R.layout.item_room_gift_backpack
}
