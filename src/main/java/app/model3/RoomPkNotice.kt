package app.model3

/** The PK invite notice, under the name the room screens use. */
typealias RoomPkNotice = RoomPKNotice
