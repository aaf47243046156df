package roomimpl

import roomapi.RoomMessageService

/** The room message service the router hands out. */
class RoomMessageServiceImpl : RoomMessageService
