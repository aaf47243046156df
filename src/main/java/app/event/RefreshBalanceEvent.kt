package app.event

/** Posted when the coin balance should be read again. */
class RefreshBalanceEvent
