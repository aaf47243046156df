package event

/** The tab re-selection event (app.event.TabSelection) under the name its subscribers use. */
typealias ToTopAndRefreshEvent = app.event.TabSelection
