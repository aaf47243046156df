package event

/** The match tab entry event under the name the call guide subscribes to. */
typealias CallGuideEvent = event.MatchTabEnterEvent
