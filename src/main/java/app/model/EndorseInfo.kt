package app.model

/** The constellation endorsement of a homepage or identity card, under the name those replies use. */
typealias EndorseInfo = ConstellationEndorseInfo
