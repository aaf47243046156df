package databinding

/** The view binding of layout view_room_top_broadcast_noble_level_up (app.ui.binding6.ViewRoomTopBroadcastNobleLevelUpBinding) under the name its screen imports. */
typealias ViewRoomTopBroadcastNobleLevelUpBinding = app.ui.binding6.ViewRoomTopBroadcastNobleLevelUpBinding
