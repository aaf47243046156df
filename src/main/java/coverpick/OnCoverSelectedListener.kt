package coverpick

/** The cover dialog's listener (lg.CoverListener) under the name the own homepage imports. */
typealias OnCoverSelectedListener = lg.CoverListener
