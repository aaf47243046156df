package app.conv

/** The conversation data source as the home and account pages fetch it: the chat part's service. */
typealias RoomStore = app.chat.call2.ChatPresenter
