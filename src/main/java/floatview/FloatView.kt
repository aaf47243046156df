package floatview

/** floatwindow.FloatView under the name this package's callers import. */
typealias FloatView = floatwindow.FloatView
