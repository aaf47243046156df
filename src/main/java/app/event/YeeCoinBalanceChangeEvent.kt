package app.event

/** Posted when the coin balance changed (a wallet notice came in). */
class YeeCoinBalanceChangeEvent
