package app.event

/** The alias change event under the name its posters import. */
typealias EditAliasEvent = app.event.EditAlisaEvent
