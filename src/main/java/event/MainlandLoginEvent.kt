package event

/** Posted when the mainland login was chosen on the login page. */
class MainlandLoginEvent
