package barrage

/** callback.ChatMessageListener under the name the room screen imports. */
typealias ChatMessageListener = callback.ChatMessageListener
