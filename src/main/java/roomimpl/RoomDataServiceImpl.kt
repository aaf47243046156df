package roomimpl

import roomapi.RoomDataService

/** The room data service the router hands out. */
class RoomDataServiceImpl : RoomDataService
