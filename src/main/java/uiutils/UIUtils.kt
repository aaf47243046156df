package uiutils

/** Resource texts and colours (app.log.ResUtils). */
typealias UIUtils = app.log.ResUtils
