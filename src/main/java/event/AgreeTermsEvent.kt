package event

/** Posted when the user agreed to the terms on the login page. */
class AgreeTermsEvent
