package model

/** The real-name face check reply (app.model.FaceIdAuthInfo) under the name the room creation imports. */
typealias RealnameFaceRecognitionResult = app.model.FaceIdAuthInfo
