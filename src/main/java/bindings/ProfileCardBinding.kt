package bindings

/** The view binding of layout room_activity (app.ui.binding6.RoomActivityBinding) under the name its screen imports. */
typealias ProfileCardBinding = app.ui.binding6.RoomActivityBinding
