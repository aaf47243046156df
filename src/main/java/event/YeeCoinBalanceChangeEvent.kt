package event

/** app.event.YeeCoinBalanceChangeEvent under the name web pages subscribe to. */
typealias YeeCoinBalanceChangeEvent = app.event.YeeCoinBalanceChangeEvent
