package flutter

/**
 * The Flutter bridge the room reaches through the router (app.config3.RoomActionListener): room
 * messages for the Flutter space pages go through onAdventureStatusChanged / onGrayStatusChanged.
 */
typealias FlutterDataService = app.config3.RoomActionListener
