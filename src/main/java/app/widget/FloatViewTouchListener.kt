package app.widget

/** floatwindow.FloatViewTouchListener under the name this package's callers import. */
typealias FloatViewTouchListener = floatwindow.FloatViewTouchListener
