package textutil

/** app.util2.ClipboardHelper under the name this package's callers import. */
typealias ClipboardHelper = app.util2.ClipboardHelper
