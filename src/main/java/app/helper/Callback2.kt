package app.helper

/** A listener that GlobalServiceHelper calls with no arguments. */
typealias Callback2 = () -> Unit
