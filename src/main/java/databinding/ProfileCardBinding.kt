package databinding

/** The view binding of layout room_video_card (app.ui.binding6.RoomVideoCardBinding) under the name its screen imports. */
typealias ProfileCardBinding = app.ui.binding6.RoomVideoCardBinding
