package model

/** The room types reply (app.model.RoomTypeWithTagInfo) under the name the room creation imports. */
typealias RoomTypesResult = app.model.RoomTypeWithTagInfo
