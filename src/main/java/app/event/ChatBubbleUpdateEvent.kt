package app.event

/** Posted when the user's chat bubble changed, so it is read again. */
class ChatBubbleUpdateEvent
