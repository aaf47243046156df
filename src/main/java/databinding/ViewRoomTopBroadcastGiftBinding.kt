package databinding

/** The view binding of layout view_room_top_broadcast_gift (app.ui.binding6.ViewRoomTopBroadcastGiftBinding) under the name its screen imports. */
typealias ViewRoomTopBroadcastGiftBinding = app.ui.binding6.ViewRoomTopBroadcastGiftBinding
