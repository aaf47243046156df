package app.event

/** Posted when an e-mail address was bound to the account. */
class EmailBindSuccessEvent
