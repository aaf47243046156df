package databinding

/** The view binding of layout view_room_top_broadcast_space_lottery_enter_adventure (app.ui.binding6.ViewRoomTopBroadcastSpaceLotteryEnterAdventureBinding) under the name its screen imports. */
typealias ViewRoomTopBroadcastSpaceLotteryEnterAdventureBinding = app.ui.binding6.ViewRoomTopBroadcastSpaceLotteryEnterAdventureBinding
