package databinding

/** The view binding of layout fragment_room_home_list (app.ui.binding6.FragmentRoomHomeListBinding) under the name its screen imports. */
typealias FragmentRoomHomeListBinding = app.ui.binding6.FragmentRoomHomeListBinding
