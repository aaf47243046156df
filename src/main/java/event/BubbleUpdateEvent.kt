package event

/** The chat bubble change event under the name its subscribers use. */
typealias BubbleUpdateEvent = app.event.ChatBubbleUpdateEvent
