package adapter.section

/** The load-more marker of app.adapter under the name this package's callers import. */
typealias AdapterExtension = app.adapter.AdapterExtension
