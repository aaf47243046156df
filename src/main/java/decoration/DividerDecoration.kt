package decoration

/** The item decoration of ui.decoration under the name some screens import. */
typealias DividerDecoration = ui.decoration.DividerItemDecoration
