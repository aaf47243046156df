package app.event

/** Posted when the room lists should be loaded again. */
class RefreshRoomListEvent
