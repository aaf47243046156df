package adapters

/** The hobby tag adapter (hobbies.HobbiesAdapter) under the name this package's callers import. */
typealias HobbiesAdapter = hobbies.HobbiesAdapter
