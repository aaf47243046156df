package event

/** Posted when the user entered the match tab, so the call guide may show. */
class MatchTabEnterEvent
