package databinding

/** The view binding of layout layout_room_home_list_empty (app.ui.binding6.LayoutRoomHomeListEmptyBinding) under the name its screen imports. */
typealias LayoutRoomHomeListEmptyBinding = app.ui.binding6.LayoutRoomHomeListEmptyBinding
