package roomapi

/** The room module's data service as the router registers it; callers use no member of it yet. */
interface RoomDataService
