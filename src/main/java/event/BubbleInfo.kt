package event

/** The chat bubble change event under the name the VIP page posts. */
typealias BubbleInfo = app.event.ChatBubbleUpdateEvent
