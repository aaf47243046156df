package databinding

/** The view binding of layout view_room_top_broadcast_lottery (app.ui.binding6.ViewRoomTopBroadcastLotteryBinding) under the name its screen imports. */
typealias ViewRoomTopBroadcastLotteryBinding = app.ui.binding6.ViewRoomTopBroadcastLotteryBinding
