package app.adapter

/** The hobby tag adapter (hobbies.HobbiesAdapter) under the name the hobbies editor imports. */
typealias BaseItemAdapter = hobbies.HobbiesAdapter
