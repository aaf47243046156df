package adapters

/** The visited-countries adapter (adapter.TravelAdapter) under the name this package's callers import. */
typealias TravelAdapter = adapter.TravelAdapter
