package O4

/** The list item provider base (app.ui.BaseMsgProvider) under the name the obfuscated files use. */
typealias c_2<T> = app.ui.BaseMsgProvider<T>
