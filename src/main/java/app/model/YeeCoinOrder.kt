package app.model

/** The reply type under the name the request code uses. */
typealias YeeCoinOrder = YeeCoinOder
