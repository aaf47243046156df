package app.adservice

import app.room.message.RoomMsgListener

/**
 * The secondary ad SDK's services (type 1, the same service as RoomMsgListener).
 */
typealias SecondaryAdService = RoomMsgListener
