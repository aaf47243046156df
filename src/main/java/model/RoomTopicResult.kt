package model

/** The room topic reply (app.model.RoomRandomTopicInfo) under the name the room creation imports. */
typealias RoomTopicResult = app.model.RoomRandomTopicInfo
