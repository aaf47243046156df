package app.log

/** The app-wide event bus, posted to under this name. */
typealias EventBus = EventBusUtils
