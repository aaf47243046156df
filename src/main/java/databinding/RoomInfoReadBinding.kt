package databinding

/** The view binding of layout room_info_read (app.ui.binding6.RoomInfoReadBinding) under the name its screen imports. */
typealias RoomInfoReadBinding = app.ui.binding6.RoomInfoReadBinding
