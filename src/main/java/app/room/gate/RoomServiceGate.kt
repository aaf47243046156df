/*
 * Exposes the room package's RoomServiceGate under this package's name.
 */
package app.room.gate

typealias RoomServiceGate = room.RoomServiceGate
