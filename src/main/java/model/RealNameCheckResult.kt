package model

/** The real-name check reply (app.model.CreateRoomRealNameCheck) under the name the room creation imports. */
typealias RealNameCheckResult = app.model.CreateRoomRealNameCheck
