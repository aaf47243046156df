package roomapi

/** The room module's message service as the router registers it; callers use no member of it yet. */
interface RoomMessageService
