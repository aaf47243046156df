package app.log

/** The app logger, known to callers under this name. */
typealias AppLogger = LogHelper
typealias GsonHelper = JsonHelper
typealias Logger = LogHelper
