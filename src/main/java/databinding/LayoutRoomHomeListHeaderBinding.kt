package databinding

/** The view binding of layout layout_room_home_list_header (app.ui.binding6.LayoutRoomHomeListHeaderBinding) under the name its screen imports. */
typealias LayoutRoomHomeListHeaderBinding = app.ui.binding6.LayoutRoomHomeListHeaderBinding
