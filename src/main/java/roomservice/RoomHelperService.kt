package roomservice

/** The room part's helper service, known here under this name. */
typealias RoomHelperService = app.room.service.RoomHelperService
